/*
 * Binds chat messages to rows. Each row's type comes from comparing the message's sender id with
 * the static ChatActivity.mSenderId, which must be set before the list binds;
 * onCreateDefViewHolder inflates the send or receive layout for that type. convert then fills one
 * row in order: the time line (checked against the previous message), the avatar, the send status
 * for own messages, and last the body, cast to the body class its MsgType names. Taps reach the
 * caller through the HeadOnclick given to ItemClick.
 */
package com.jaldavik.chaui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.jaldavik.chaui.activity.ChatActivity;
import com.jaldavik.chaui.bean.AudioMsgBody;
import com.jaldavik.chaui.bean.FileMsgBody;
import com.jaldavik.chaui.bean.ImageMsgBody;
import com.jaldavik.chaui.bean.Message;
import com.jaldavik.chaui.bean.MsgSendStatus;
import com.jaldavik.chaui.bean.MsgType;
import com.jaldavik.chaui.bean.TextMsgBody;
import com.jaldavik.chaui.bean.VideoMsgBody;
import com.jaldavik.chaui.emoji.EmojiDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat list: one row per message, own messages on the right (item_chat_send), the other
 * side's on the left (item_chat_receive); the row shows the text, picture, video thumbnail, voice
 * bubble or file that the message's type names. Voice bubbles report taps to the
 * OnItemChildClickListener; avatars, pictures and the resend mark go to HeadOnclick.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private static final int TYPE_SEND = 1;
    private static final int TYPE_RECEIVE = 2;
    /** A time line is shown above a message sent more than five minutes after the one before. */
    private static final long TIME_GAP = 5 * 60 * 1000;

    /**
     * Null until ItemClick is called; every listener checks it, so taps before then do nothing.
     */
    private HeadOnclick headOnclick;

    public interface HeadOnclick {
        /**
         * Receives the message, an empty name, and the sender's head url and id.
         */
        void cluck(Message message, String name, String head, String id);

        void onImageClick(String url);

        /**
         * positin is the message's index when the mark is tapped, -1 if it has left the list.
         */
        void onresend(int positin, Message message);
    }

    public ChatAdapter(Context context, List<Message> data) {
        super(R.layout.item_chat_send, data);
        mContext = context;
    }

    public void ItemClick(HeadOnclick headOnclick) {
        this.headOnclick = headOnclick;
    }

    private static boolean isSend(Message message) {
        // A null sender id makes the row a received one.
        return message.getSenderId() != null && message.getSenderId().equals(ChatActivity.mSenderId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return isSend(getData().get(position)) ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_SEND ? R.layout.item_chat_send : R.layout.item_chat_receive;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        boolean send = isSend(item);
        // Found by value, to reach the message before this one.
        int index = getData().indexOf(item);

        // time line
        Message before = index > 0 ? getData().get(index - 1) : null;
        // The first message always gets a time line. Example: previous at 10:00:00, this at
        // 10:05:00 is a gap of exactly 300000 ms, not more, so no line; at 10:05:01 the line
        // shows.
        boolean showTime = before == null || item.getSentTime() - before.getSentTime() > TIME_GAP;
        helper.setGone(R.id.chat_item_date, showTime);
        if (showTime) {
            helper.setText(R.id.chat_item_date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getSentTime())));
        }

        ImageView head = helper.getView(R.id.chat_item_header);
        Glide.with(mContext).load(item.getHead()).into(head);
        // Set again on each bind, so a reused row reports the message it now shows.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headOnclick != null) {
                    headOnclick.cluck(item, "", item.getHead(), item.getSenderId());
                }
            }
        });

        // Send status is shown only for own messages; received rows skip it.
        if (send) {
            MsgSendStatus status = item.getSentStatus();
            helper.setGone(R.id.chat_item_progress, status == MsgSendStatus.SENDING);
            helper.setGone(R.id.chat_item_fail, status == MsgSendStatus.FAILED);
            helper.setOnClickListener(R.id.chat_item_fail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headOnclick != null) {
                        // The index is looked up at tap time, so messages added since binding
                        // don't make it stale.
                        headOnclick.onresend(getData().indexOf(item), item);
                    }
                }
            });
        }

        MsgType type = item.getMsgType();
        // Images and videos share one image view; a video shows its body's extra there.
        boolean picture = type == MsgType.IMAGE || type == MsgType.VIDEO;
        helper.setGone(R.id.chat_item_text, type == MsgType.TEXT);
        helper.setGone(R.id.chat_item_image, picture);
        helper.setGone(R.id.chat_item_audio, type == MsgType.AUDIO);
        helper.setGone(R.id.chat_item_file, type == MsgType.FILE);

        if (type == MsgType.TEXT) {
            String text = ((TextMsgBody) item.getBody()).getMessage();
            // A null text is shown as empty, after passing through EmojiDao.
            helper.setText(R.id.chat_item_text, EmojiDao.getInstance().getEmojiString(text == null ? "" : text));
        } else if (picture) {
            String url = type == MsgType.IMAGE ? ((ImageMsgBody) item.getBody()).getThumbUrl()
                    : ((VideoMsgBody) item.getBody()).getExtra();
            ImageView image = helper.getView(R.id.chat_item_image);
            Glide.with(mContext).load(url).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only images report taps; a tapped video thumbnail does nothing here.
                    if (headOnclick != null && type == MsgType.IMAGE) {
                        headOnclick.onImageClick(url);
                    }
                }
            });
        } else if (type == MsgType.AUDIO) {
            AudioMsgBody body = (AudioMsgBody) item.getBody();
            // The duration with a double quote after it: 12 shows as 12".
            helper.setText(R.id.chat_item_audio_duration, body.getDuration() + "\"");
            // The still frame; ChatActivity swaps in the animation while the message plays.
            helper.setBackgroundRes(R.id.ivAudio, send ? R.mipmap.audio_animation_list_right_3 : R.mipmap.audio_animation_list_left_3);
            helper.addOnClickListener(R.id.chat_item_audio);
        } else if (type == MsgType.FILE) {
            FileMsgBody body = (FileMsgBody) item.getBody();
            helper.setText(R.id.chat_item_file_name, body.getDisplayName());
            helper.setText(R.id.chat_item_file_size, formatSize(body.getSize()));
        }
    }

    /**
     * Picks the unit by size: 512 gives 512B, 1024 gives 1.0KB, 1536 gives 1.5KB, 3145728 gives
     * 3.0MB.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.CHINA keeps '.' as the decimal mark whatever the device locale.
            return String.format(Locale.CHINA, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.1fMB", size / 1024f / 1024f);
    }
}
