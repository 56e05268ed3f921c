/*
 * Renders modification requests for houses in two modes, chosen by whether an ItemEdit callback
 * was passed. With a callback, rows name the applicant and give pending requests approve and
 * reject buttons that report back through it. Without one, rows show the house code and a "审核中"
 * label for pending requests. Stage codes 10, 11 and 12 set the status text, color and time. The
 * red-point key also follows the mode.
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
import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterModifyHs extends BaseQuickAdapter<ModifyHsBean, BaseViewHolder> {
    ArrayList<AuditHsBean> alist;
    Activity mActivity;
    /**
     * A non-null value switches the adapter to reviewer mode and receives the approve and reject
     * clicks.
     */
    ItemEdit edit;

    public HomeAdapterModifyHs(int layoutResId, List data, Activity mActivity, ItemEdit edit) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.edit = edit;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ModifyHsBean item) {
        helper.setText(R.id.title, item.getHouseName());
        // Reviewer mode shows the applicant's name, empty without a user response. Applicant
        // mode shows the house code.
        if (edit != null)//有申请人的情况
            helper.setText(R.id.t_num, "申请人：" + (item.getUserResponse() != null ? item.getUserResponse().getName() : ""));
        else
            helper.setText(R.id.t_num, "房源编号：" + item.getHouseCode());
        helper.setText(R.id.day, "修改项：" + item.getModifyContent());

        TextView t_s = (TextView) helper.getView(R.id.t_s);
        // House type "11" is labeled 出租 with the kuan3 background. Every other type is labeled 出售
        // with kuan4.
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
        // All three status views start hidden because row views are reused. Each stage branch
        // below shows only the ones it needs.
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);
        t_stage.setVisibility(View.GONE);
        //10待审核 11已通过 12 已拒绝
        if (item.getStage().equals("10")) {
            if (edit != null) {
                t_ok.setVisibility(View.VISIBLE);
                t_cancle.setVisibility(View.VISIBLE);
                // Approve reports action 0 and reject reports action 1, both with this row's item,
                // so the callback tells them apart by that number.
                RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        edit.onClick(0, item);
                    }
                });
                RxView.clicks(t_cancle).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        edit.onClick(1, item);
                    }
                });
            } else {
                t_stage.setVisibility(View.VISIBLE);
                t_stage.setText("审核中");
                t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            }
            // Pending requests show their creation time, while decided requests show the auth time
            // instead.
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
        // The red point is shown when RedPointUtil has a mark for this item id under key C1001 in
        // applicant mode, or under C1005 in reviewer mode.
        if (edit == null)//申请人
            helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1001", item.getId()));//申请人红点
        else
            helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1005", item.getId()));//审核人红点
        ImageView head = (ImageView) helper.getView(R.id.head);
        // Every row uses the same fixed modify_icon image rather than a per-item picture.
        ImageLoadUtils.getInstance().loadReImage(mActivity, head, R.drawable.modify_icon);
    }
}
