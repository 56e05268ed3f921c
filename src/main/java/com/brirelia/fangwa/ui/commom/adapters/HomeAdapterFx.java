/*
 * Binds FxHouseBean rows for distribution campaigns: name, validity window from start to end time,
 * creation time, and the stage text, with a background chosen from that text.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FxHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import java.util.List;

public class HomeAdapterFx extends BaseQuickAdapter<FxHouseBean, BaseViewHolder> {
    Activity mActivity;
    public HomeAdapterFx(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        this.mActivity=activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, FxHouseBean item) {
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.t_date,"有效期："+item.getStartTime()+"至"+item.getEndTime());
        helper.setText(R.id.t_time,item.getCreateTime());
        TextView t_state = (TextView) helper.getView(R.id.t_state);
        // The stage string is displayed as given and also drives the background below.
        t_state.setText(item.getStage());
        // Only the four texts distributing, not yet started, taken down and ended pick a
        // background; any other text leaves the background unchanged.
        if (item.getStage().equals("分销中")){
            t_state.setBackgroundResource(R.drawable.fx_kuan);
        }else if (item.getStage().equals("待开始")){
            t_state.setBackgroundResource(R.drawable.fx_kuan3);
        }else if (item.getStage().equals("已下架")){
            t_state.setBackgroundResource(R.drawable.fx_kuan2);
        }else if (item.getStage().equals("已结束")){
            t_state.setBackgroundResource(R.drawable.fx_kuan4);
        }
    }
}
