/*
 * Binds process records into a list. Each row shows the author's name, time and comment text, plus
 * a round avatar loaded through the image loader with the host fragment's Activity.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import com.jaldavik.chaui.widget.CircleImageView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.ProcessRecordBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class DetailProcessAdapter extends BaseQuickAdapter<ProcessRecordBean, BaseViewHolder> {
    BaseFragment mActivity;

    public DetailProcessAdapter(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId,data);
        this.mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessRecordBean item) {

        helper.setText(R.id.t_name, item.getUserResponse().getName());
        helper.setText(R.id.t_time, item.getCreateTime());
        helper.setText(R.id.t_content, item.getComment());
        CircleImageView   head= helper.getView(R.id.chat_item_header);
        // The head path is passed through NetUtil.getThumbnailPicture before loading.
        // getUserResponse() must be non-null here, as it is for the name.
        ImageLoadUtils.getInstance().loadHeadImage(mActivity.getActivity(),head, NetUtil.getThumbnailPicture(item.getUserResponse().getHead()));

    }
}
