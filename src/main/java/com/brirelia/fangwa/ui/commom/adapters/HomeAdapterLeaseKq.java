/*
 * Binds lease listings with an optional action icon and a red-point badge, the badge shown only
 * when showQ is on and RedPointUtil finds the listing's id in the set from getBadgesQfLease.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterLeaseKq extends BaseQuickAdapter<LeaseHouseBean, BaseViewHolder> {
    Activity mActivity;
    ItemEdit edit;
    boolean showQ;
    /**
     * Leaves edit null and showQ false, so the action icon and badge stay hidden.
     */
    public HomeAdapterLeaseKq(int layoutResId, List<LeaseHouseBean> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    public HomeAdapterLeaseKq(int layoutResId, List<LeaseHouseBean> data, Activity activity,boolean showQ,ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
        this.showQ = showQ;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHouseBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.t_adress, item.getshowB());

        helper.setText(R.id.t_price,item.getRental()+item.getRentalStr());
        helper.setText(R.id.t_room, item.getShowRoom()+" "+item.getWay());

        RoundImageView head = helper.getView(R.id.head);
        // The delete icon is hidden on every row of this list.
        helper.setGone(R.id.img_de, false);
        helper.setVisible(R.id.img_q,showQ);
        if (showQ) {
            helper.setGone(R.id.img_redpoint,RedPointUtil.getInstance().hasRedPoint(RedPointUtil.getInstance().getBadgesQfLease(),item.getId()));
        }else{
            helper.setGone(R.id.img_redpoint,false);
        }

        // A tap calls onDelete with the id and then onDelete2 with the id, the value 1 and the
        // listing, in that order.
        helper.setOnClickListener(R.id.img_q, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onDelete(item.getId());
                edit.onDelete2(item.getId(),1,item);
            }
        });
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity, head, item.getUrl());
    }
}
