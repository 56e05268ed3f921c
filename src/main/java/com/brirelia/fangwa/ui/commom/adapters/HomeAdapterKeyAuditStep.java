/*
 * Renders one entry of a key borrow and return approval timeline for each AuditStepBean. The stage
 * code picks the title text and which time is shown. Stages 11 and 13 are submissions, showing the
 * submitter and the creation time. Stages 10 and 12 are approvals, showing the approver when
 * present and the approval time. The row at adapter position 1 is drawn with a black title and
 * icon_end1, while every other row uses gray and icon_end.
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

public class HomeAdapterKeyAuditStep extends BaseQuickAdapter<AuditStepBean, BaseViewHolder> {
    ArrayList<KhMxBean> alist;
    Activity mActivity;

    public HomeAdapterKeyAuditStep(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        this.alist = (ArrayList<KhMxBean>) data;
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditStepBean item) {

        // The check is against adapter position 1, not 0. The row at that position hides its top
        // connector, while every other row shows both connectors.
        if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);

        } else {
            helper.setVisible(R.id.viewtop, true);
            helper.setVisible(R.id.viewbottom, true);

        }
        ImageView img_state = helper.getView(R.id.img_state);
        // t_content is hidden for every step; no branch shows it.
        helper.setGone(R.id.t_content, false);

        TextView t_title = helper.getView(R.id.t_title);

        if (item.getStage().equals("11")) {


            // The submitter name falls back to empty text when there is no user response, leaving
            // only the label "  提交审核（归还钥匙）" (submitted for review, returning a key).
            helper.setText(R.id.t_title, (item.getUserResponse() != null ? item.getUserResponse().getName() : "") + "  提交审核（归还钥匙）");
            helper.setText(R.id.t_time, item.getCreateTime());

            // This waiting icon is loaded into img_state before the position-based icon below,
            // which loads into the same view afterwards.
            ImageLoadUtils.getInstance().loadReImage(mActivity,
                    img_state, R.drawable.icon_wait);
        } else if (item.getStage().equals("13")) {


            helper.setText(R.id.t_title, (item.getUserResponse() != null ? item.getUserResponse().getName() : "") + "  提交审核（借钥匙）");
            helper.setText(R.id.t_time, item.getCreateTime());


            ImageLoadUtils.getInstance().loadReImage(mActivity,
                    img_state, R.drawable.icon_wait);

        } else if (item.getAuthUserResponse() != null) {
            // When there is an approver, stages 10 and 12 prefix the approver's name. Any other
            // stage sets neither title nor time in this branch.
            if (item.getStage().equals("10")) {

                helper.setText(R.id.t_title, item.getAuthUserResponse().getName() + "  已同意（归还钥匙）");
                helper.setText(R.id.t_time, item.getAuthDatetime());

            } else if (item.getStage().equals("12")) {

                helper.setText(R.id.t_title, item.getAuthUserResponse().getName() + "  已同意（借钥匙）");
                helper.setText(R.id.t_time, item.getAuthDatetime());
            }


        } else {
            // Without an approver record, the same approval labels appear with no name in front.
            if (item.getStage().equals("10")) {
                helper.setText(R.id.t_title, "已同意（归还钥匙）");
                helper.setText(R.id.t_time, item.getAuthDatetime());
            } else if (item.getStage().equals("12")) {

                helper.setText(R.id.t_time, item.getAuthDatetime());

                helper.setText(R.id.t_title, "已同意（借钥匙）");
            }

        }


        // This runs after the stage branches, so the position decides the final icon and title
        // color: black with icon_end1 at position 1, and gray with icon_end elsewhere.
        if (helper.getAdapterPosition() == 1) {

            t_title.setTextColor(ContextCompat.getColor(mActivity, R.color.black));


            ImageLoadUtils.getInstance().loadReImage(mActivity,
                    img_state, R.drawable.icon_end1);
        } else {
            t_title.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));
            ImageLoadUtils.getInstance().loadReImage(mActivity,
                    img_state, R.drawable.icon_end);

        }


    }
}
