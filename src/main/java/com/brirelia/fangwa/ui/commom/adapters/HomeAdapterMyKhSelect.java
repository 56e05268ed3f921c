/*
 * Binds customer rows for a selection list, filling only name, mobile and time.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterMyKhSelect extends BaseQuickAdapter<KhHouseBean,BaseViewHolder> {

    ArrayList<KhHouseBean> alist;

    Activity mActivity;
    public HomeAdapterMyKhSelect(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, KhHouseBean item) {

        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.t_tel,item.getMobile());
        helper.setText(R.id.t_time,item.getDatetime());

        // The content line always shows the fixed "no remarks yet" text rather than anything read
        // from the item.
        helper.setText(R.id.t_content,"暂无备注");

    }



}
