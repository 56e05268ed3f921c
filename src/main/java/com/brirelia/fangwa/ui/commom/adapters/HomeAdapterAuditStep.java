/*
 * Binds the steps of one audit's history into a vertical timeline showing who submitted it and who
 * approved or rejected it, each with a time. The stage chooses the title and timestamp. The row at
 * adapter position 1 is styled as the leading step, and all other rows are greyed.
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

public class HomeAdapterAuditStep extends BaseQuickAdapter<AuditStepBean, BaseViewHolder> {
    Activity mActivity;
    ArrayList<KhMxBean> alist;

    public HomeAdapterAuditStep(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        // The list is cast to ArrayList, so callers must pass an ArrayList. The field is not read
        // elsewhere in this class.
        this.alist =  (ArrayList)data;
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditStepBean item) {
        // Only the row at adapter position 1 drops its top connector line, and every other row
        // shows both lines.
        if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else {
            helper.setVisible(R.id.viewtop, true);
            helper.setVisible(R.id.viewbottom, true);
        }
        ImageView img_state = helper.getView(R.id.img_state);
        // The reason line is hidden by default and shown only for a rejection that has an
        // authorising user.
        helper.setGone(R.id.t_content,false);
        TextView t_title = helper.getView(R.id.t_title);
        // Stage "10" is the submission, titled with the creator's name and creation time. Stages
        // "11" and "12" are approval and rejection, timestamped at authorisation. Their titles
        // carry the authorising user's name when one is present and no name otherwise.
        if (item.getStage().equals("10")) {
            helper.setText(R.id.t_title, item.getCreateUserResponse().getName()+"  提交审核");
            helper.setText(R.id.t_time, item.getCreateTime());
            ImageLoadUtils.getInstance().loadReImage(mActivity, img_state, R.drawable.icon_wait);
        } else  {
            if (item.getAuthUserResponse()!=null) {
                if (item.getStage().equals("11")) {
                    helper.setText(R.id.t_title, item.getAuthUserResponse().getName()+"  已通过");
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                } else if (item.getStage().equals("12")) {
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                    helper.setText(R.id.t_title, item.getAuthUserResponse().getName()+"  已拒绝");
                    helper.setGone(R.id.t_content,true);
                    helper.setText(R.id.t_content, "拒绝理由："+item.getComment());
                }
            }else {
                if (item.getStage().equals("11")) {
                    helper.setText(R.id.t_title, "已通过");
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                } else if (item.getStage().equals("12")) {
                    helper.setText(R.id.t_time, item.getAuthDatetime());
                    helper.setText(R.id.t_title,"已拒绝");
                }
            }

        }

        // Position-based styling: position 1 gets a black title and icon_end1, and the rest get a
        // grey title and icon_end. This load runs after the one in the stage "10" branch.
        if (helper.getAdapterPosition() == 1) {
            t_title.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            ImageLoadUtils.getInstance().loadReImage(mActivity, img_state, R.drawable.icon_end1);
        } else {
            t_title.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));
            ImageLoadUtils.getInstance().loadReImage(mActivity, img_state, R.drawable.icon_end);
        }
    }


}
