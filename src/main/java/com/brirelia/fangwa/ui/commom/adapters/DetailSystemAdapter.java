/*
 * Shows a house's change history as a timeline. Each row shows who made a change and when, and the
 * first row is drawn highlighted with no top connector. Tapping a row opens a detail activity for
 * that record, and houseType picks which activity.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;

import java.util.List;

public class DetailSystemAdapter extends BaseQuickAdapter<LocalOldHourseBean, BaseViewHolder> {
    BaseFragment mActivity;
    /**
     * Compared against "10" on each click. "10" opens LocalOldHourseDetailActivity and any other
     * value opens LocalLeaseHourseDetailActivity. A null value would throw in equals.
     */
    String houseType;

    public DetailSystemAdapter(String houseType,int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity = activity;
        this.houseType=houseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalOldHourseBean item) {
        // The first row hides the top connector so the line starts at the first dot.
        if(helper.getAdapterPosition()==0)
        {
            helper.setVisible(R.id.viewtop,false);

        }
        else {
            helper.setVisible(R.id.viewtop,true);
        }
        ImageView  img_circle= helper.getView(R.id.img_circle);
        TextView   t_time=helper.getView(R.id.t_time);
        TextView   t_title=helper.getView(R.id.t_title);
        // A record with no user gets an empty title instead of failing.
        if(null!=item.getUserResponse())
        {
            // For a user named A, this reads A  进行修改, meaning A made changes, with two spaces kept
            // before the verb.
            t_title.setText(item.getUserResponse().getName()+"  进行修改");
        }
        else {
            t_title.setText("");
        }

        // Position 0 gets the filled circle and black text. Every later row gets the gray circle
        // and content_gray text.
        if(helper.getAdapterPosition()==0)
        {
            img_circle.setImageResource(R.drawable.circy);
            // Colours are resolved from the application instance, not the fragment, so this works
            // without an attached Activity.
            t_time.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.black));
            t_title.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.black));
        }
        else {
            img_circle.setImageResource(R.drawable.circygray);
            t_time.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));
            t_title.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));
        }

        helper.getView(R.id.l_system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(houseType.equals("10"))
                {
                    Intent intent = new Intent(mActivity.getActivity(), LocalOldHourseDetailActivity.class);
                    // The bean travels as an extra under the key "system", which this putExtra
                    // overload allows only for a Parcelable or Serializable type.
                    intent.putExtra("system", item);
                    mActivity.startActivityCheckFastClick(intent);
                }
                else {
                    Intent intent = new Intent(mActivity.getActivity(), LocalLeaseHourseDetailActivity.class);
                    intent.putExtra("system", item);
                    mActivity.startActivityCheckFastClick(intent);
                }
            }
        });

        helper.setText(R.id.t_time, item.getCreateTime());

    }

}
