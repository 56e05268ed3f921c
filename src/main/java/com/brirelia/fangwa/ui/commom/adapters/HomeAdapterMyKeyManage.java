/*
 * Binds KeyManageHsBean records to list rows showing a house name, a rental-or-sale badge, a stage
 * label with its time and action text, a red-point marker and the house code. The badge comes from
 * the house type, and the stage code picks the label, its colour, which timestamp is shown and the
 * action wording. The red point is looked up in the RedPointUtil singleton under "C1002" and the
 * record id. The host activity is used only to resolve colours.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterMyKeyManage  extends BaseQuickAdapter<KeyManageHsBean, BaseViewHolder> {
    ArrayList<KeyManageHsBean> alist;
    ItemEdit edit;
    Activity mActivity;
    public HomeAdapterMyKeyManage( int layoutResId, @Nullable List data, Activity activity, ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KeyManageHsBean item) {
        helper.setText(R.id.title, item.getHouseName());
        TextView t_s = helper.getView(R.id.t_s);
        // House type "11" shows "出租" on the kuan3 background. Every other value shows "出售".
        if (item.getHouseType().equals("11")){
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        }else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }
        TextView t_stage = helper.getView(R.id.t_state);
        // The label, time and action text are cleared before the stage switch. A stage matching
        // none of the four codes then leaves the row blank instead of keeping a recycled row's
        // values.
        t_stage.setVisibility(View.GONE);
        helper.setText(R.id.time, "");
        helper.setText(R.id.t_type, "");
        // Stages "11" and "13" both show "审核中" in the primary colour with the creation time, and
        // differ only in the action text. Stages "12" and "10" show their own labels in grey with
        // the auth time instead.
        if (item.getStage().equals("11")) {
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("审核中");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            helper.setText(R.id.time, item.getCreateTime());
            helper.setText(R.id.t_type,"办理归还");
        }else if (item.getStage().equals("12")){
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已借出");
            t_stage.setTextColor(ContextCompat.getColor(mActivity,R.color.gray_color));
            helper.setText(R.id.time, item.getAuthDatetime());
            helper.setText(R.id.t_type, "办理借出");
        }else if (item.getStage().equals("10")){
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已归还");
            t_stage.setTextColor(ContextCompat.getColor(mActivity,R.color.gray_color));
            helper.setText(R.id.time, item.getAuthDatetime());
            helper.setText(R.id.t_type,"办理归还");
        }else if (item.getStage().equals("13")){
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("审核中");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            helper.setText(R.id.t_type,"办理借出");
            helper.setText(R.id.time, item.getCreateTime());
        }
        // The marker's state is set from the lookup on every bind. Its state depends only on the
        // record id under this key.
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1002",item.getId()));

        helper.setText(R.id.t_person, "房源编号："+item.getHouseCode());
    }
}
