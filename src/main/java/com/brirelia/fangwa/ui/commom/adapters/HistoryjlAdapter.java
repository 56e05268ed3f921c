/*
 * Binds each visit-history record into a list row showing the visitor's name, time, phone and
 * note, a summary of the house, and two action buttons. Button taps go to the ItemEdit2 callback
 * with the record's id and state values, and the phone button dials the contact. Tapping the house
 * block opens the detail screen that matches the house type. Each row's red dot is looked up under
 * a badge key chosen by the tab index from setPosition, so that index must be set before rows are
 * bound.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.HistoryHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HistoryjlAdapter extends BaseQuickAdapter<HistoryHouseBean, BaseViewHolder> {
    /**
     * Host fragment that supplies the Activity context for toasts, intents and image loading, and
     * starts the detail screens.
     */
    BaseFragment mActivity;
    /**
     * Receives the button taps. Only the four-argument constructor sets it, and both button
     * listeners call it.
     */
    ItemEdit2 edit;

    public HistoryjlAdapter(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }


    public HistoryjlAdapter(int layoutResId, List data, BaseFragment activity, ItemEdit2 edit) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHouseBean item) {
        helper.setText(R.id.t_state, item.getShowstage());

        helper.setText(R.id.t_lookname, item.getName());
        helper.setText(R.id.t_looktime, item.getTime());
        helper.setText(R.id.t_phone, item.getMobile());
        helper.setText(R.id.t_bz, item.getComment());

        helper.setText(R.id.title, item.getHouse().getTitle());
        helper.setText(R.id.t_content, item.getHouse().getShowRoom() + "   " + item.getHouse().getArea());
        helper.setText(R.id.title, item.getHouse().getTitle());
        String hs = item.getShowstage();

        helper.setText(R.id.t_jj, hs);

        helper.setOnClickListener(R.id.tell, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onItemClick(item.getId(), 3, item.getNextState(), item.getShowsBtn2(),item);
            }
        });

        // Replaces the listener above: tapping "tell" dials the contact
        helper.setOnClickListener(R.id.tell, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(item.getMobile())) {
                    ToastUtil.showToast(mActivity.getActivity(), "无联系电话");
                    return;
                }
                SystemUtil.call(mActivity, item.getMobile());
            }
        });


        // The details button passes 3 in the second slot and the next state in the third. The
        // second button passes the next state in the second slot, with 0 and an empty label, so
        // the two calls differ in argument layout.
        helper.setOnClickListener(R.id.t_btn1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onItemClick(item.getId(), 3, item.getNextState(), item.getShowsBtn2(),item);
            }
        });
        helper.setOnClickListener(R.id.t_btn2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onItemClick(item.getId(), item.getNextState(), 0, "",item);
            }
        });


        // The first button always shows the visit-details label, while the second shows whatever
        // text the record supplies.
        helper.setText(R.id.t_btn1, "带看详情");
        helper.setText(R.id.t_btn2, item.getShowsBtn2());

        // The t_jj text set above is hidden on every row, and the stage still appears through
        // t_state.
        helper.setVisible(R.id.t_jj, false);
        helper.setVisible(R.id.t_btn1, true);
        // The second button's visibility follows whether showsBtn2 is non-empty.
        helper.setGone(R.id.t_btn2, !StringUtil.isStringEmpty(item.getShowsBtn2()));
        ImageView head = helper.getView(R.id.head);
        // The red-dot lookup combines the badge key for the current tab (see getBadage) with this
        // record's id.
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint(getBadage(), item.getId()));
        LinearLayout hourselayou = helper.getView(R.id.hourselayou);
        hourselayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "12" opens the old-house detail, "13" the lease detail and "14" the
                // business detail. Each detail screen gets a fresh bean carrying only the house id
                // under the "data" extra, and any other type makes the tap do nothing.
                if (item.getHouse().getType().equals("12")) {
                    OldHouseBean oldHouseBean = new OldHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent = new Intent(mActivity.getActivity(), OldHourseDetailActivity.class);
                    intent.putExtra("data", oldHouseBean);
                    mActivity.startActivityCheckFastClick(intent);
                } else if (item.getHouse().getType().equals("13")) {
                    LeaseHouseBean oldHouseBean = new LeaseHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent = new Intent(mActivity.getActivity(), LeaseHourseDetailActivity.class);
                    intent.putExtra("data", oldHouseBean);
                    mActivity.startActivityCheckFastClick(intent);
                } else if (item.getHouse().getType().equals("14")) {
                    BusinessHouseBean oldHouseBean = new BusinessHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent = new Intent(mActivity.getActivity(), BusinessHourseDetailActivity.class);
                    intent.putExtra("data", oldHouseBean);
                    mActivity.startActivityCheckFastClick(intent);
                }
            }
        });
        // Loads the house photo into the head image through the host fragment's Activity.
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getHouse().getPhoto());


    }
    /**
     * Tab index read by getBadage. It starts at 0, which selects the KFJLOLD badges until
     * setPosition changes it.
     */
    int positon;

    /**
     * Index 0, 1 and 2 select the KFJLOLD, KFJLLEASE and KFJLBUS badge getters, and any other
     * index yields an empty key.
     */
    public String getBadage() {
        if (positon == 0) {
            return RedPointUtil.getInstance().getBadgesKFJLOLD();
        }
        if (positon == 1) {
            return RedPointUtil.getInstance().getBadgesKFJLLEASE();
        }
        if (positon == 2) {
            return RedPointUtil.getInstance().getBadgesKFJLBUS();
        }
        return "";
    }

    /**
     * Affects only later binds, so rows already on screen keep their red-dot state until they are
     * rebound.
     */
    public void setPosition(int position) {
        positon = position;
    }
}
