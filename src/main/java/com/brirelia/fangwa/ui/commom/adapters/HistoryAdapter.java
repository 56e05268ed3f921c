/*
 * Binds records into rows that show a name, time, phone, remark, the linked house summary and a
 * stage text, with a red dot driven by RedPointUtil. Users with one specific role name get action
 * buttons whose labels and actions depend on the record's stage. Every button or row tap is
 * reported through ItemEdit2.onItemClick as (record id, action, next state, button text, record).
 * Tapping the phone button dials the record's mobile number, and tapping the house block opens one
 * of three detail screens chosen by the house type. setPosition picks which of three badge keys
 * decides the red dot, so it should be called before rows are bound.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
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

public class HistoryAdapter extends BaseQuickAdapter<HistoryHouseBean, BaseViewHolder> {
    /**
     * Host fragment used for dialing, toasts, image loading and launching detail screens.
     */
    BaseFragment mActivity;
    ItemEdit2 edit;
    /**
     * Badge selector read by getBadage: 0, 1 and 2 choose one of three badge keys, and it starts
     * at 0.
     */
    int positon;


    /**
     * With this constructor edit stays null: row taps are ignored, and button clicks call edit.
     * Clickable lists need the four-argument constructor.
     */
    public HistoryAdapter(int layoutResId, List<HistoryHouseBean> data, BaseFragment activity) {
        super(layoutResId, data);
        this.mActivity = activity;


    }

    public HistoryAdapter(int layoutResId, List<HistoryHouseBean> data, BaseFragment activity, ItemEdit2 edit) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHouseBean item) {
        // The state text is cleared on every bind so that a reused row does not show a previous
        // record's state.
        helper.setText(R.id.t_state, "");
        helper.setText(R.id.t_lookname,
                item.getName()
        );
        helper.setText(R.id.t_looktime,
                item.getTime()
        );

        helper.setText(R.id.t_phone,
                item.getMobile()
        );
        helper.setText(R.id.t_bz, item.getComment());

        helper.setText(R.id.title, item.getHouse().getTitle());
        helper.setText(R.id.t_content, item.getHouse().getShowRoom() + "   " + item.getHouse().getArea());
        helper.setText(R.id.title, item.getHouse().getTitle());
        String hs = item.getShowstage();
        helper.setText(R.id.t_jj, hs);

        // The red dot's visibility follows whether RedPointUtil has a red point for this record id
        // under the key from getBadage.
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint(getBadage(), item.getId()));

        helper.setOnClickListener(R.id.tell, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty mobile number shows a toast with a fixed message instead of dialing.
                if (!StringUtil.isStringEmpty(item.getMobile()))
                    SystemUtil.call(mActivity, item.getMobile());
                else ToastUtil.showToast(mActivity.getActivity(), "无联系电话");
            }
        });
        helper.setOnClickListener(R.id.bg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit != null)
                    edit.onItemClick(item.getId(), 3, item.getNextState(), item.getShowsBtn2(), item);
            }
        });
        // Only this role name sees action buttons; for every other role the stage text is shown
        // and both buttons are hidden.
        if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
            if (hs.equals("已拒绝")) {
                helper.setVisible(R.id.t_jj, true);
                helper.setVisible(R.id.t_btn1, false);
                helper.setVisible(R.id.t_btn2, false);
            } else if (item.getShowstage().equals("待确认")) {
                helper.setText(R.id.t_btn1, "无法带看");
                helper.setText(R.id.t_btn2, "确认带看");
                helper.setVisible(R.id.t_jj, false);
                helper.setVisible(R.id.t_btn1, true);
                helper.setVisible(R.id.t_btn2, true);
                helper.setOnClickListener(R.id.bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (edit != null)
                            edit.onItemClick(item.getId(), 3, item.getNextState(), item.getShowsBtn2(), item);
                    }
                });
                helper.setOnClickListener(R.id.t_btn1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edit.onItemClick(item.getId(), 1, 0, "", item);
                    }
                });
                helper.setOnClickListener(R.id.t_btn2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        edit.onItemClick(item.getId(), 2, 0, "", item);
                    }
                });
            } else {
                // For any other stage, a row tap and button 1 both report action 3 with the
                // record's next state and second-button text, while button 2 reports the next
                // state itself as the action. Button 2 is hidden when its text is empty.
                helper.setOnClickListener(R.id.bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (edit != null)
                            edit.onItemClick(item.getId(), 3, item.getNextState(), item.getShowsBtn2(), item);
                    }
                });
                helper.setOnClickListener(R.id.t_btn1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edit.onItemClick(item.getId(), 3, item.getNextState(), item.getShowsBtn2(), item);
                    }
                });
                helper.setOnClickListener(R.id.t_btn2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edit.onItemClick(item.getId(), item.getNextState(), 0, "", item);
                    }
                });
                helper.setText(R.id.t_btn1, "带看详情");
                helper.setText(R.id.t_btn2, item.getShowsBtn2());
                helper.setVisible(R.id.t_jj, false);
                helper.setVisible(R.id.t_btn1, true);
                helper.setVisible(R.id.t_btn2, !StringUtil.isStringEmpty(item.getShowsBtn2()));
            }
        } else {
            helper.setVisible(R.id.t_jj, true);
            helper.setVisible(R.id.t_btn1, false);
            helper.setVisible(R.id.t_btn2, false);
        }
        ImageView head = helper.getView(R.id.head);
        LinearLayout hourselayou = helper.getView(R.id.hourselayou);
        hourselayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // House types "12", "13" and "14" open OldHourseDetailActivity,
                // LeaseHourseDetailActivity and BusinessHourseDetailActivity respectively. Each
                // gets a fresh bean holding only the house id under the "data" extra, and any
                // other type does nothing.
                if (item.getHouse().getType().equals("12")){
                    OldHouseBean oldHouseBean=new OldHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent=new Intent(mActivity.getActivity(), OldHourseDetailActivity.class);
                    intent.putExtra("data",oldHouseBean);
                    mActivity.startActivityCheckFastClick(intent);
                }else  if (item.getHouse().getType().equals("13")){
                    LeaseHouseBean oldHouseBean=new LeaseHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent=new Intent(mActivity.getActivity(), LeaseHourseDetailActivity.class);
                    intent.putExtra("data",oldHouseBean);
                    mActivity.startActivityCheckFastClick(intent);
                } else if (item.getHouse().getType().equals("14")){
                    BusinessHouseBean oldHouseBean=new BusinessHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent=new Intent(mActivity.getActivity(), BusinessHourseDetailActivity.class);
                    intent.putExtra("data",oldHouseBean);
                    mActivity.startActivityCheckFastClick(intent);
                }
            }
        });
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(),head,item.getHouse().getPhoto());
    }

    /**
     * Maps positon to a badge key: 0 gives getBadgesKFYYOLD, 1 gives getBadgesKFYYLEASE, 2 gives
     * getBadgesKFYYBUS, and any other value gives an empty key.
     */
    public String getBadage() {
        if (positon == 0) {
            return RedPointUtil.getInstance().getBadgesKFYYOLD();
        } else if (positon == 1) {
            return RedPointUtil.getInstance().getBadgesKFYYLEASE();
        } else if (positon == 2) {
            return RedPointUtil.getInstance().getBadgesKFYYBUS();
        } else {
            return "";
        }
    }

    /**
     * Takes effect only for rows bound afterwards, since convert reads getBadage while binding.
     */
    public void setPosition(int po) {
        positon = po;
    }


}
