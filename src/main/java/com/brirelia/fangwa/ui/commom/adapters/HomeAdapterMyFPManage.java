/*
 * Binds FpManageHsBean records to list rows showing a house name, a rental-or-sale badge, a stage
 * label, a red-point marker, a creation time and an end time. The badge and label are chosen by
 * comparing the record's house type and stage codes with fixed strings. The red point comes from
 * the RedPointUtil singleton, keyed by "C1003" and the record id. The host activity is kept only
 * to resolve colours.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterMyFPManage  extends BaseQuickAdapter<FpManageHsBean, BaseViewHolder> {
    ArrayList<KeyManageHsBean> alist;
    ItemEdit edit;
    Activity mActivity;
    public HomeAdapterMyFPManage( int layoutResId, @Nullable List data, Activity activity, ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FpManageHsBean item) {
        helper.setText(R.id.title, item.getHouseName());
        TextView t_s = helper.getView(R.id.t_s);
        // A house type of "11" gets the "出租" badge with the kuan3 background. Any other value,
        // including an unknown code, falls to "出售".
        if (item.getHouseType().equals("11")){
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        }else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }
        TextView t_state = helper.getView(R.id.t_state);
        // The label is hidden first so that a recycled row whose stage is not "10", "11" or "12"
        // shows no leftover text. Each of those three codes shows its own text and colour.
        t_state.setVisibility(View.GONE);
        if (item.getStage().equals("10")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("审核中");
            t_state.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));

        }else if (item.getStage().equals("11")){
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已通过");
            t_state.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));

        }else if (item.getStage().equals("12")){
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已拒绝");
            t_state.setTextColor(ContextCompat.getColor(mActivity, R.color.red_jj));
        }
        // The marker's state is set from the lookup on every bind.
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1003",item.getId()));

        helper.setText(R.id.time, item.getCreateTime());
        helper.setText(R.id.t_person, "封盘结束时间："+item.getEndTime());
    }
}
