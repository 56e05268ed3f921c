package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.ChatUserBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;
import com.jaldavik.chaui.emoji.EmojiDao;

import java.util.List;

/**
 * The conversation list of the messages tab: the partner's avatar and name, the last message
 * (pictures and voice as a label), its time, and the unread count while there is one.
 */
public class HomeAdapterchatlist extends BaseQuickAdapter<ChatUserBean, BaseViewHolder> {
    Activity mActivity;

    public HomeAdapterchatlist(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatUserBean item) {
        ImageView head = helper.getView(R.id.chat_item_header);
        ImageLoadUtils.getInstance().loadHeadImage(mActivity, head, NetUtil.getThumbnailPicture(item.getHead()));
        helper.setText(R.id.t_name, item.getName());
        helper.setText(R.id.t_content, EmojiDao.getInstance().getEmojiString(item.getLastMsgByType()));
        helper.setText(R.id.t_time, item.getDatetimeWitCreattime());
        int count = item.getNoReadCount();
        helper.setGone(R.id.t_num, count > 0);
        helper.setText(R.id.t_num, count > 99 ? "99+" : String.valueOf(count));
    }
}
