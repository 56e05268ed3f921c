/*
 * Binds FpManageHsBean rows for requests to seal a listing until an end time, in two modes chosen
 * by whether an ItemEdit was passed. With edit, the row names the applicant, and pending requests
 * get confirm and cancel buttons that report through edit.onClick. Without edit, the row shows the
 * listing code and a read-only status label. Stage codes "10", "11" and "12" map to under review,
 * approved and rejected, and a red point follows badge "C1007".
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterFpHs extends BaseQuickAdapter<FpManageHsBean, BaseViewHolder> {
    ItemEdit edit;
    ArrayList<AuditHsBean> alist;
    Activity mActivity;
    public HomeAdapterFpHs(int layoutResId, List data, Activity activity,ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }
    @Override
    protected void convert(BaseViewHolder helper, FpManageHsBean item) {
        helper.setText(R.id.title, item.getHouseName());
        if (edit!=null){
            // A missing user response yields an empty applicant name instead of a null lookup.
            helper.setText(R.id.t_num,"申请人："+(item.getUserResponse() != null ? item.getUserResponse().getName() : ""));
        }else {
            helper.setText(R.id.t_num,"房源编号："+item.getHouseCode());
        }
        helper.setText(R.id.day, "封盘结束时间：" +item.getEndTime());
        TextView t_s = (TextView) helper.getView(R.id.t_s);
        // House type "11" is labelled as for rent; every other value is labelled as for sale.
        if (item.getHouseType().equals("11")) {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        } else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }
        TextView t_ok = (TextView) helper.getView(R.id.t_ok);
        TextView t_cancle = (TextView) helper.getView(R.id.t_cancle);
        TextView t_stage = (TextView) helper.getView(R.id.t_state);
        // All three controls are hidden first so a recycled row does not keep buttons or a label
        // from its previous item. Each stage branch then reveals only what it needs.
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);
        t_stage.setVisibility(View.GONE);
        if (item.getStage().equals("10")) {
            if (edit!=null){
                t_ok.setVisibility(View.VISIBLE);
                t_cancle.setVisibility(View.VISIBLE);
                // Confirm reports 0 and cancel reports 1 to edit.onClick, each together with the
                // bound item.
                RxView.clicks(t_ok)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                edit.onClick(0, item);
                            }
                        });
                RxView.clicks(t_cancle)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                edit.onClick(1, item);
                            }
                        });
            }
            else {
                t_stage.setVisibility(View.VISIBLE);
                t_stage.setText("审核中");
                t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            }
            // The start time is written only for stages 10, 11 and 12.
            helper.setText(R.id.time, item.getStartTime());
        } else if (item.getStage().equals("11")) {
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已通过");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));
            helper.setText(R.id.time, item.getStartTime());
        } else if (item.getStage().equals("12")) {
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已拒绝");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.red_jj));
            helper.setText(R.id.time, item.getStartTime());
        }
        // Red point visibility comes from the "C1007" badge list, matched by the request id.
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1007", item.getId()));
    }

}
