/*
 * Binds photo-upload records into a timeline list. Each row shows who uploaded, how many photos,
 * and when, and the first row hides its upper connector.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;

import java.util.ArrayList;
import java.util.List;

public class DetailPhotoAdapter extends BaseQuickAdapter<AddLocalHouseNewReqBean.CompanyHousePhotoResponses, BaseViewHolder> {
    ArrayList<KhHouseBean> alist;

    public DetailPhotoAdapter( int layoutResId, List data) {
        super(layoutResId,data);


    }

    @Override
    protected void convert(BaseViewHolder helper, AddLocalHouseNewReqBean.CompanyHousePhotoResponses item) {
        // The first row hides only the top connector, so the timeline line starts at the first
        // dot. Every later row shows both connectors.
        if(helper.getAdapterPosition()==0)
        {
            helper.setVisible(R.id.viewtop,false);
            helper.setVisible(R.id.viewbottom,true);
        }
        else {
            helper.setVisible(R.id.viewtop,true);
            helper.setVisible(R.id.viewbottom,true);
        }
        // For a user named A with photoNumber 3, this reads A上传照片3张, which means A uploaded 3
        // photos.
        helper.setText(R.id.t_title, item.getUserResponse().getName()+"上传照片"+item.getPhotoNumber()+"张");

        helper.setText(R.id.t_date, item.getCreateTime());

    }

}
