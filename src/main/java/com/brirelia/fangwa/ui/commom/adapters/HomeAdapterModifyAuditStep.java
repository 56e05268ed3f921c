/*
 * Renders the steps of an audit trail as timeline rows. Each step's stage code picks the title and
 * time text: "10" shows the submitter and creation time, while "11" and "12" show the approver's
 * decision and auth time, plus the reason for a rejection. Adapter position then sets the
 * connector lines and highlights the row at position 0 with black text and icon_end1, while every
 * other row gets gray text and icon_end.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterModifyAuditStep extends BaseQuickAdapter<AuditStepBean, BaseViewHolder> {
    ArrayList<KhMxBean> alist;
    Activity mActivity;

    public HomeAdapterModifyAuditStep(int layoutResId, List data, Activity mActivity) {
        super(layoutResId, data);
        this.alist = (ArrayList<KhMxBean>) data;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditStepBean item) {
        // The row at position 1 hides its top connector line. Every other row shows both the top
        // and bottom lines.
        if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else {
            helper.setVisible(R.id.viewtop, true);
            helper.setVisible(R.id.viewbottom, true);
        }
        ImageView img_state = (ImageView) helper.getView(R.id.img_state);
        // The reason line starts hidden. Only a rejected step that has an auth user shows it
        // again, with "拒绝理由：" followed by the comment.
        helper.setGone(R.id.t_content,false);
        TextView t_title = (TextView) helper.getView(R.id.t_title);
        // A pending step shows the submitter (empty when null) and the creation time. Decided
        // steps show the auth time instead.
        if (item.getStage().equals("10")) {//待审核
            helper.setText(R.id.t_title, (item.getUserResponse() != null ? item.getUserResponse().getName() : "") + "  提交审核");
            helper.setText(R.id.t_time, item.getCreateTime());
            ImageLoadUtils.getInstance().loadReImage(mActivity, img_state, R.drawable.icon_wait);
        } else {
            // With an auth user, the decision text is prefixed by that user's name. Without one,
            // only "已通过" or "已拒绝" is shown and no reason line appears.
            if (item.getAuthUserResponse() != null) {
                if (item.getStage().equals("11")) {//通过
                    helper.setText(R.id.t_title, item.getAuthUserResponse().getName() + "  已通过");
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                } else if (item.getStage().equals("12")) {//未通过
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                    helper.setText(R.id.t_title, item.getAuthUserResponse().getName() + "  已拒绝");
                    helper.setGone(R.id.t_content,true);
                    helper.setText(R.id.t_content, "拒绝理由："+item.getComment());

                }
            } else {
                if (item.getStage().equals("11")) {//通过
                    helper.setText(R.id.t_title, "已通过");
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                } else if (item.getStage().equals("12")) {//未通过
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                    helper.setText(R.id.t_title, "已拒绝");
                }
            }
        }
        // This runs after the stage branch, so the position-based color and icon are applied last
        // for every row.
        if (helper.getAdapterPosition() == 0) {
            t_title.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            ImageLoadUtils.getInstance().loadReImage(mActivity, img_state, R.drawable.icon_end1);
        } else {
            t_title.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));
            ImageLoadUtils.getInstance().loadReImage(mActivity, img_state, R.drawable.icon_end);
        }
    }


}
