/*
 * Renders contact-change records as list rows. Each row shows the acting user's name, head
 * thumbnail and creation time, and describes the change by action code: "C" for added, "U" for
 * modified, "D" for deleted. Added and deleted rows hide the source block and show only the source
 * contact's fields. Modified rows show the source block with the old values and a new-value line
 * that falls back, field by field, to the source value when the target value is empty. A gender
 * code "0" is shown as 男 and any other non-empty code as 女.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.ContactRecordBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactRecordBean, BaseViewHolder> {
    /**
     * Used only as the context for loading head images.
     */
    Activity mActivity;

    public ContactAdapter(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactRecordBean item) {
        helper.setText(R.id.t_name, item.getUserResponse().getName());
        helper.setText(R.id.t_time, item.getCreateTime());
        ImageView head = helper.getView(R.id.chat_item_header);
        if (item.getAction().equals("C")) {
            helper.getView(R.id.l_source).setVisibility(View.GONE);
            helper.setText(R.id.t_action, "新增联系人:");
            // An empty gender stays empty, which leaves a trailing space in the text below.
            String gender = "";
            if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) {
                    gender = "男";
                } else {
                    gender = "女";
                }
            }
            // For example, name "A", phone "1", relation "R" and gender "0" give "A,1 R 男".
            helper.setText(R.id.t_target, item.getSourceName() + "," + item.getSourcePhone() + " " + item.getSourceRelation() + " " + gender);
        } else if (item.getAction().equals("U")) {
            helper.getView(R.id.l_source).setVisibility(View.VISIBLE);
            helper.setText(R.id.t_action, "修改联系人:");

            // Each field prefers the target value and falls back to the source one; for example,
            // an empty target name, source name "A" and target phone "2" begin the text as "A,2".
            String content = "";
            if (!StringUtil.isStringEmpty(item.getTargetName())) {
                content = content + item.getTargetName() + ",";
            } else {
                content = content + item.getSourceName() + ",";
            }
            if (!StringUtil.isStringEmpty(item.getTargetPhone())) {
                content = content + item.getTargetPhone();
            } else {
                content = content + item.getSourcePhone();
            }

            if (!StringUtil.isStringEmpty(item.getTargetRelation())) {
                content = content + " " + item.getTargetRelation();
            } else {
                content = content + " " + item.getSourceRelation();
            }
            // Gender comes from the target, else from the source, and is omitted when both are
            // empty.
            if (!StringUtil.isStringEmpty(item.getTargetGender())) {
                if (item.getTargetGender().equals("0")) {
                    content = content + " 男";
                } else {
                    content = content + " 女";
                }
            } else if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) {
                    content = content + " 男";
                } else {
                    content = content + " 女";
                }
            }


            // The old gender carries a leading space, so the old line reads, for example, "A,1,R
            // 男", with commas throughout unlike the added/deleted format.
            String source = "";
            if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) {
                    source = source + " 男";
                } else {
                    source = source + " 女";
                }
            }
            helper.setText(R.id.t_target, content);
            helper.setText(R.id.t_source, item.getSourceName() + "," + item.getSourcePhone() + "," + item.getSourceRelation() + " " + source);
        } else if (item.getAction().equals("D")) {
            helper.getView(R.id.l_source).setVisibility(View.GONE);
            helper.setText(R.id.t_action, "删除联系人:");
            String gender = "";
            if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) {
                    gender = "男";
                } else {
                    gender = "女";
                }
            }
            helper.setText(R.id.t_target, item.getSourceName() + "," + item.getSourcePhone() + " " + item.getSourceRelation() + " " + gender);
        }
        // Runs for every row whatever the action, showing the thumbnail of the user who made the
        // change.
        ImageLoadUtils.getInstance().loadHeadImage(mActivity, head, NetUtil.getThumbnailPicture(item.getUserResponse().getHead()));
    }
}
