/*
 * Binds applications to pin a house to the top or mark it urgent, in one of two modes fixed by
 * whether an ItemEdit callback was passed. With a callback, the row shows the applicant and, while
 * the application is pending, approve and reject buttons that report through the callback. Without
 * one, it shows the house code and a status label. The stage string picks the status text, colour
 * and timestamp, and the type string picks the requested item and its icon.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterAudit extends BaseQuickAdapter<AuditHsBean, BaseViewHolder> {
    Activity mActivity;
    ArrayList<AuditHsBean> alist;
    /**
     * Null in view-only mode. When present, it switches the row to the reviewer text, buttons and
     * red-dot key.
     */
    ItemEdit edit;

    public HomeAdapterAudit(int layoutResId, List data, Activity activity, ItemEdit edit) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.edit=edit;

    }

    @Override
    protected void convert(BaseViewHolder helper, AuditHsBean item) {

        helper.setText(R.id.title, item.getHouseName());
        if (edit!=null) {
            helper.setText(R.id.t_num, "申请人："+item.getCreateUserResponse().getName());
        } else {
            helper.setText(R.id.t_num, "房源编号："+item.getHouseCode());
        }
        TextView t_s=helper.getView(R.id.t_s);
        // House type "11" gets the rent tag on the kuan3 background, and every other type is
        // tagged as a sale.
        if (item.getHouseType().equals("11")){
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        }else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }
        TextView t_ok=helper.getView(R.id.t_ok);
        TextView t_cancle=helper.getView(R.id.t_cancle);
        TextView t_stage= helper.getView(R.id.t_state);
        // All three views start hidden because rows are recycled, and each stage branch below
        // shows only what it needs.
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);
        t_stage.setVisibility(View.GONE);
        // Stage "10" is pending: reviewers get the buttons, others get a primary-coloured
        // under-review label, and the time shown is the creation time. Stage "11" (approved) and
        // "12" (rejected) show the authorisation time instead. Any other stage leaves the label
        // hidden and the time as it was.
        if (item.getStage().equals("10")) {
            if (edit!=null){
                t_ok.setVisibility(View.VISIBLE);
                t_cancle.setVisibility(View.VISIBLE);

                // Approve reports 0 and reject reports 1 to the callback, each together with the
                // bound item.
                RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        edit.onClick(0,item);
                    }
                });
                RxView.clicks(t_cancle).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        edit.onClick(1,item);
                    }
                });

            }else {
                t_stage.setVisibility(View.VISIBLE);
                t_stage.setText("审核中");
                t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            }

            helper.setText(R.id.time, item.getCreateTime());
        } else if (item.getStage().equals("11")) {
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已通过");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));
            helper.setText(R.id.time, item.getAuthDatetime());
        } else if (item.getStage().equals("12")) {
            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已拒绝");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.red_jj));
            helper.setText(R.id.time, item.getAuthDatetime());
        }
        // The red dot is looked up under "C1000" in view-only mode and "C1004" in reviewer mode,
        // keyed by the item id.
        if (edit==null) {
            helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1000", item.getId()));
        }else {
            helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1004", item.getId()));

        }
        ImageView head = helper.getView(R.id.head);
        // Type "11" is a top-placement request and "10" an urgent one, with the day count appended
        // to the label. Other types leave the icon and day text as they were.
        if (item.getType().equals("11")) {
            helper.setText(R.id.day,"申请项目：置顶"+ item.getDay() + "天");
            ImageLoadUtils.getInstance().loadReImage(mActivity, head, R.drawable.top);
        } else if (item.getType().equals("10")) {
            ImageLoadUtils.getInstance().loadReImage(mActivity, head, R.drawable.urgent);
            helper.setText(R.id.day,"申请项目：设置紧急"+ item.getDay() + "天");
        }
    }


}
