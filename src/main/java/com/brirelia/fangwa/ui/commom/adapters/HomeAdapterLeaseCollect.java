/*
 * Binds local rental listings in a collection list, turning flag fields into small badges and
 * resolving the stage label through the PairResultBean given at construction. The stage text
 * decides the chip background and whether the send button and the follow-up reminder appear. The
 * send button either opens FollowUpActivity or publishes the listing through MyApp, depending on
 * catalog, and the cancel view reports the row's position and id to the CallBack set with
 * setCallBack. sort puts listings found in map first, highest inex first.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup.FollowUpActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterLeaseCollect extends BaseQuickAdapter<LocalOldHourseBean, BaseViewHolder> {

    /**
     * Listings keyed by id that sort consults; while it is empty every comparison returns 0 and
     * sort keeps the existing order.
     */
    HashMap<String, LocalOldHourseBean> map = new HashMap<>();
    BaseFragment mActivity;
    ItemEdit edit;
    PairResultBean mpairResultBean;
    HomeAdapterOldCollect.CallBack callBack;
    @Override
    public void addData(Collection<? extends LocalOldHourseBean> newData) {
        super.addData(newData);
    }

    @Override
    public void setNewData(List<LocalOldHourseBean> data) {
        super.setNewData(data);
    }

    public HomeAdapterOldCollect.CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(HomeAdapterOldCollect.CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Listings found in map go first, ordered by inex from high to low, and the rest keep their
     * relative order; for inex 2 and 6 the result is 6, 2.
     */
    public void sort(List<LocalOldHourseBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        {
            Collections.sort(data, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    LocalOldHourseBean item1 = (LocalOldHourseBean) o1;
                    LocalOldHourseBean item2 = (LocalOldHourseBean) o2;
                    LocalOldHourseBean stageBo = map.get(item1.getId() + "");
                    LocalOldHourseBean stageBo2 = map.get(item2.getId() + "");


                    boolean item1zd = (map != null && stageBo != null);
                    boolean item2zd = (map != null && stageBo2 != null);

                    if (item1zd && item2zd) {
                        int inex1 = stageBo.getInex();
                        int inex2 = stageBo2.getInex();
                        return inex2 - inex1;
                    } else if (item1zd && !item2zd) {
                        return -1;
                    } else if (!item1zd && item2zd) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    ArrayList<LocalOldHourseBean> alist;
    public void clearZD() {
        showzi = false;
    }
    boolean showzi;

    public void initZd(String disid, MyApp.CallZdBack zdBack) {
    }

    public HomeAdapterLeaseCollect(PairResultBean m,int layoutResId, List<LocalOldHourseBean> data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity = activity;
        mpairResultBean = m;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalOldHourseBean item) {
        helper.setText(R.id.title, item.getName());
        item.setAdTags(item.getAdTags());
        helper.setText(R.id.t_rentType, item.getRentType());
        helper.setText(R.id.t_tags, item.getTagsSLocal());
        helper.setText(R.id.t_adress, item.getShowBuilding());
        // An empty rent price leaves the view with null text; otherwise the price goes through
        // StringUtil.ClearZero and gets the suffix "元/月".
        helper.setText(R.id.t_price, StringUtil.isStringEmpty(item.getRentPrice())?null:StringUtil.ClearZero(item.getRentPrice()) + "元/月");
        helper.setText(R.id.t_room, item.getShowRoom());

        helper.setGone(R.id.img_de, false);
        // Top and urgent badges show only for the value "0"; null or any other value hides them,
        // so a recycled row never keeps an old badge.
        if (item.getTop() != null) {
            if (item.getTop().equals("0")) {
                helper.getView(R.id.t_d).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.t_d).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.t_d).setVisibility(View.GONE);
        }
        if (item.getUrgent() != null) {
            if (item.getUrgent().equals("0")) {
                helper.getView(R.id.t_j).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.t_j).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.t_j).setVisibility(View.GONE);
        }
        helper.setVisible(R.id.t_gr,"1".equals(item.getUserRole()));
        helper.setVisible(R.id.t_gr,true);
        // Block "0" shows t_fp; catalog "2" shows t_gp, catalog "0" shows t_sp, and any other
        // catalog hides both.
        if (item.getBlock().equals("0")) {
            helper.getView(R.id.t_fp).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.t_fp).setVisibility(View.GONE);
        }
        if (item.getCatalog().equals("2")) {
            helper.getView(R.id.t_gp).setVisibility(View.VISIBLE);
            helper.getView(R.id.t_sp).setVisibility(View.GONE);
        } else if (item.getCatalog().equals("0")) {
            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.GONE);
        }

        // The stage is looked up in three groups in a fixed order and the first non-empty name
        // wins; a stage found in none leaves the text empty, which falls to the default chip
        // background below.
        String stage = "";
        if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("有效房源", item.getStage()))) {
            stage = mpairResultBean.getItemName("有效房源", item.getStage());
        } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("租赁成交", item.getStage()))) {
            stage = mpairResultBean.getItemName("租赁成交", item.getStage());
        } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("无效房源", item.getStage()))) {
            stage = mpairResultBean.getItemName("无效房源", item.getStage());
        }
        TextView t_send = helper.getView(R.id.t_send);
        // The send button starts hidden and only the "有效" branch below shows it.
        t_send.setVisibility(View.GONE);
        if (item.getCatalog().equals("2")) {
            t_send.setText("立即抢占");
        } else{
            t_send.setText("发布至房娃");
        }
        // Catalog "2" opens FollowUpActivity with the id, qz true and houseType "11" under request
        // code 8897; other catalogs publish right away through sendToFw with type 11.
        RxView.clicks(t_send)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (item.getCatalog().equals("2")) {
                            Intent intent = new Intent(mActivity.getActivity(), FollowUpActivity.class);
                            intent.putExtra("data", item.getId());
                            intent.putExtra("qz", true);
                            intent.putExtra("houseType", "11");
                            mActivity.startActivityForResultCheckFastClick(intent,8897);
                        }else{
                            MyApp.getIns().sendToFw(11,item.getId(),mActivity);
                        }
                    }
                });
        TextView t_cancle = helper.getView(R.id.t_canle);
        RxView.clicks(t_cancle)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Cancel does nothing until setCallBack has been called; the position is
                        // read at click time, so it follows later moves of the row.
                        if (callBack != null) {
                            callBack.onCancle(helper.getAdapterPosition(),item.getId());
                        }
                    }
                });

        // The reminder is hidden by default and only the "有效" branch can show it.
        helper.setVisible(R.id.t_jl,false);//跟进提醒
        helper.setText(R.id.t_gr, stage);
        // "暂缓" and "有效" get their own chip backgrounds; every other stage, including an empty one,
        // gets blue_kuang3.
        if (stage.equals("暂缓")) {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang2));
        } else if (stage.equals("有效")) {
            t_send.setVisibility(View.VISIBLE);
            if (!item.getCatalog().equals("2")) {
                // The reminder shows only for non-catalog-2 listings with a processRemindDaysT
                // value; "0" or "1" picks huiifangbg, any other value huiifangbg2, and the text
                // comes from getProcessRemindDays.
                if (!StringUtil.isStringEmpty(item.getProcessRemindDaysT())) {
                    if (item.getProcessRemindDaysT().equals("0") || item.getProcessRemindDaysT().equals("1")) {
                        helper.setBackgroundRes(R.id.t_jl, R.drawable.huiifangbg);
                    } else {
                        helper.setBackgroundRes(R.id.t_jl, R.drawable.huiifangbg2);
                    }
                    helper.setVisible(R.id.t_jl,true);
                    helper.setText(R.id.t_jl, item.getProcessRemindDays());
                }else{
                    helper.setVisible(R.id.t_jl,false);
                }
            }
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang));
        } else {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang3));
        }
        RoundImageView head = helper.getView(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getUrl());
    }

    public interface CallBack{
        void onCancle(int pos,String id);
    }
}
