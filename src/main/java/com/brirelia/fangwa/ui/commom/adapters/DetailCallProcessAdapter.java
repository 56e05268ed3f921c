/*
 * Lists call records with caller name, start time, head thumbnail and talk duration, and plays a
 * record's audio when its row is tapped, through the shared MediaManager. The fields position and
 * ivAudio track the one row last tapped. A tap resets that row's icon, calls
 * MediaManager.release(), then starts the tapped row, or only stops if it was already the playing
 * row. convert compares each row with position and MediaManager.isStart() so recycled views show
 * the correct icon. release() and setNewData() reset playback and clear position.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.util.LogUtil;
import com.jaldavik.chaui.widget.CircleImageView;
import com.jaldavik.chaui.widget.MediaManager;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.CallProcessRecordBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class DetailCallProcessAdapter extends BaseQuickAdapter<CallProcessRecordBean, BaseViewHolder> {
    /**
     * The fragment gives the activity for image loading and the context for playback.
     */
    BaseFragment mActivity;

    public DetailCallProcessAdapter(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    /**
     * Calls MediaManager.release(), restores the last tapped row's stopped icon and background,
     * and clears position so no row draws as playing.
     */
    public void release() {
        MediaManager.release();
        if (ivAudio != null) {
            ivAudio.setBackgroundResource(R.drawable.vediostop);
            ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.callprogressbg);
        }
        position = -1;
    }

    @Override
    public void setNewData(List<CallProcessRecordBean> data) {
        // Releasing first keeps an old position from marking a row in the new list as playing.
        release();
        super.setNewData(data);
    }

    /**
     * Turns seconds into a short duration label without zero-padding: 125 gives 2'5" and 45 gives
     * 45''.
     */
    public String pase(int times) {
        int m = times / 60;
        int s = times % 60;
        if (m > 0) {
            return m + "'" + s + "\"";
        } else {
            return s + "''";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CallProcessRecordBean item) {
        helper.setText(R.id.t_name, item.getName());
        helper.setText(R.id.t_time, item.getStartTime());
        CircleImageView head = helper.getView(R.id.chat_item_header);
        ImageLoadUtils.getInstance().loadHeadImage(mActivity.getActivity(), head, NetUtil.getThumbnailPicture(item.getHead()));
        TextView tv = helper.getView(R.id.t_content);
        LinearLayout lAudio = helper.getView(R.id.lAudio);
        ImageView itv = helper.getView(R.id.ivAudio);
        if (!StringUtil.isStringEmpty(item.getTalkingTimeLen())) {
            // The length must be a numeric string, since Integer.valueOf throws
            // NumberFormatException otherwise; an empty value shows "0".
            tv.setText(pase(Integer.valueOf(item.getTalkingTimeLen())));
        } else {
            tv.setText("0");
        }
        // Rebinding a recycled holder always sets the icon, so only the row at position, while
        // media is started, shows the animation.
        if (helper.getAdapterPosition() == position) {
            if (MediaManager.isStart()) {
                itv.setBackgroundResource(R.drawable.audio_animation_list);
                AnimationDrawable drawable = (AnimationDrawable) itv.getBackground();
                drawable.start();
                ((View) itv.getParent()).setBackgroundResource(R.drawable.callprogressing);
            } else {
                itv.setBackgroundResource(R.drawable.vediostop);
                ((View) itv.getParent()).setBackgroundResource(R.drawable.callprogressbg);
            }
        } else {
            itv.setBackgroundResource(R.drawable.vediostop);
            ((View) itv.getParent()).setBackgroundResource(R.drawable.callprogressbg);
        }
        lAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previously tapped row is drawn stopped before tracking moves to this row.
                if (ivAudio != null) {
                    ivAudio.setBackgroundResource(R.drawable.vediostop);
                    ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.callprogressbg);
                }
                ivAudio = itv;
                // Called on every tap, so tapping the playing row ends it and tapping another row
                // switches playback.
                MediaManager.release();
                // Acts as a toggle: a different row starts playing, the same row stops.
                if (helper.getAdapterPosition() != position) {
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_list);
                    ((View) itv.getParent()).setBackgroundResource(R.drawable.callprogressing);
                    AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                    drawable.start();
                    MediaManager.playSound(mActivity.getContext(), NetUtil.getMp3(item.getRecUrl()), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtil.d("开始播放结束");
                            MediaManager.release();
                            // Resets whichever icon ivAudio holds when playback ends and clears
                            // position.
                            ivAudio.setBackgroundResource(R.drawable.vediostop);
                            ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.callprogressbg);
                            position = -1;
                        }
                    });
                    // position is recorded after playback starts, so convert redraws this row as
                    // playing.
                    position = helper.getAdapterPosition();
                } else {
                    ivAudio.setBackgroundResource(R.drawable.vediostop);
                    ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.callprogressbg);
                    position = -1;
                }

            }
        });
    }

    /**
     * -1 means no row is playing, since adapter positions start at 0.
     */
    int position = -1;
    ImageView ivAudio;
}
