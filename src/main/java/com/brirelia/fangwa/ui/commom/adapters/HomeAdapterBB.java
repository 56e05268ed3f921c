/*
 * Binds filing records into a timeline showing the intended project, the person who filed, the
 * time and the stage, whose text comes from the app-wide getFxStateBB mapping.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhBbBean;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterBB extends BaseQuickAdapter<KhBbBean, BaseViewHolder> {
    Activity mActivity;
    ArrayList<KhHouseBean> alist;

    public HomeAdapterBB(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, KhBbBean item) {
        // Connector lines depend on the row's place in the list. A single row shows neither line,
        // the first row only the bottom, the last row only the top, and middle rows both. With
        // three rows, position 0 shows the bottom line only, 1 shows both, and 2 shows the top
        // line only.
        if (getData().size() == 1) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, false);
        } else if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.viewbottom, false);
            helper.setVisible(R.id.viewtop, true);
        } else {
            helper.setVisible(R.id.viewtop, true);
            helper.setVisible(R.id.viewbottom, true);
        }

        helper.setText(R.id.t_title,  "意向项目："+item.getHouseName());

        helper.setText(R.id.t_peple, "报备人："+item.getUserName());
        helper.setText(R.id.t_date, item.getDatetime());
        helper.setText(R.id.t_state, MyApp.getIns().getFxStateBB(item.getStage()));
    }


}
