/*
 * Binds each lease listing into a list row hosted by a fragment: title, rent type, tags, building,
 * price, room, and a group of badges whose visibility follows the item's block, catalog, top and
 * urgent codes. The stage code is turned into a display name through the pair result bean, and
 * that name decides the stage badge background, whether the send button shows, and whether the
 * follow-up reminder shows. The send button either opens the follow-up screen for a result or
 * passes the item to the app's send call, depending on the catalog code. The sort method reorders
 * a caller's list in place using entries found in the id-keyed map.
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

public class HomeAdapterLeaseLocal extends BaseQuickAdapter<LocalOldHourseBean, BaseViewHolder> {
    ArrayList<LocalOldHourseBean> alist;
    ItemEdit edit;
    BaseFragment mActivity;
    /**
     * Lookup keyed by an item's id as a string; sort reads it to decide which items go first and
     * in what order.
     */
    HashMap<String, LocalOldHourseBean> map = new HashMap<>();
    boolean showzi;
    PairResultBean mpairResultBean;

    /**
     * The pair result bean is used in convert without a null check, so it must be non-null for any
     * row to bind.
     */
    public HomeAdapterLeaseLocal(PairResultBean mpairResultBean, int layoutResId, List data, BaseFragment mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.mpairResultBean = mpairResultBean;
    }


    @Override
    public void addData(Collection<? extends LocalOldHourseBean> newData) {
        super.addData(newData);
    }

    @Override
    public void setNewData(List<LocalOldHourseBean> data) {
        super.setNewData(data);
    }

    /**
     * Sorts the list in place. Items whose id has an entry in map come first, ordered by that
     * entry's getInex from high to low. For example, entries 5 and 2 give 2 - 5 = -3, so 5 goes
     * first. Items with no entry compare equal to each other, and Collections.sort is stable, so
     * they keep their order. A null or empty list returns at once.
     */
    public void sort(List<LocalOldHourseBean> data) {
        if (data == null || data.size() == 0)
            return;
        Collections.sort(data, new Comparator<LocalOldHourseBean>() {
            @Override
            public int compare(LocalOldHourseBean o1, LocalOldHourseBean o2) {
                // Concatenating with "" turns the id into the string key, so an id of 42 looks up
                // "42".
                LocalOldHourseBean s1 = map.get("" + o1.getId());
                LocalOldHourseBean s2 = map.get("" + o2.getId());
                boolean si1 = map != null && s1 != null;
                boolean si2 = map != null && s2 != null;
                if (si1 && si2) {
                    int a1 = s1.getInex();
                    int a2 = s2.getInex();
                    return a2 - a1;
                } else if (si1 && !si2) {
                    return -1;
                } else if (!si1 && si2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    public void clearZD() {
        showzi = false;
    }

    public void initZd(String disid, MyApp.CallZdBack zdBack) {
    }

    /**
     * Runs for every bound row. Row views are reused, so every badge is set to shown or hidden on
     * each call, never only to shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, final LocalOldHourseBean item) {
        helper.setText(R.id.title, item.getName());//标题
        item.setAdTags(item.getAdTags());

        helper.setText(R.id.t_rentType, item.getRentType());
        helper.setText(R.id.t_tags, item.getTagsSLocal());
        helper.setText(R.id.t_adress, item.getShowBuilding());
        // An empty rent price leaves the field without text. Otherwise the price goes through
        // ClearZero and gets "元/月" appended.
        helper.setText(R.id.t_price, StringUtil.isStringEmpty(item.getRentPrice()) ? null : StringUtil.ClearZero(item.getRentPrice()) + "元/月");
        helper.setText(R.id.t_room, item.getShowRoom());

        helper.setGone(R.id.img_de, false);
        // A block code of "0" shows the t_fp badge; any other code hides it.
        if (item.getBlock().equals("0"))
            helper.getView(R.id.t_fp).setVisibility(View.VISIBLE);//封盘
        else
            helper.getView(R.id.t_fp).setVisibility(View.GONE);

        // Catalog "2" shows t_gp, catalog "0" shows t_sp, and any other code hides both.
        if (item.getCatalog().equals("2")) {
            helper.getView(R.id.t_gp).setVisibility(View.VISIBLE);//公盘
            helper.getView(R.id.t_sp).setVisibility(View.GONE);
        } else if (item.getCatalog().equals("0")) {
            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.VISIBLE);//私盘
        } else {
            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.GONE);
        }
        // The reminder starts hidden; only the "有效" stage branch below can show it again.
        helper.setVisible(R.id.t_jl, false);//间隔

        // Top "0" shows t_d; a null or any other value hides it. Urgent works the same way for t_j
        // below.
        if (item.getTop() != null)
            if (item.getTop().equals("0"))
                helper.getView(R.id.t_d).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.t_d).setVisibility(View.GONE);
        else
            helper.getView(R.id.t_d).setVisibility(View.GONE);

        if (item.getUrgent() != null)
            if (item.getUrgent().equals("0"))
                helper.getView(R.id.t_j).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.t_j).setVisibility(View.GONE);
        else
            helper.getView(R.id.t_j).setVisibility(View.GONE);
        helper.setVisible(R.id.t_gr, "1".equals(item.getUserRole()));
        // This second call overrides the role-based one, so t_gr ends up visible for every item.
        helper.setVisible(R.id.t_gr, true);

        // The stage code is tried under "有效房源", then "租赁成交", then "无效房源", and the first non-empty
        // name wins. If none matches, stage stays "", which picks the blue_kuang3 background
        // below.
        String stage = "";
        if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("有效房源", item.getStage()))) {
            stage = mpairResultBean.getItemName("有效房源", item.getStage());
        } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("租赁成交", item.getStage()))) {
            stage = mpairResultBean.getItemName("租赁成交", item.getStage());
        } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("无效房源", item.getStage()))) {
            stage = mpairResultBean.getItemName("无效房源", item.getStage());
        }
        TextView t_send = (TextView) helper.getView(R.id.t_send);
        // Hidden by default; only a stage named "有效" shows the button.
        t_send.setVisibility(View.GONE);
        if (item.getCatalog().equals("2")) {
            t_send.setText("立即抢占");
        } else {
            t_send.setText("发布至房娃");
        }
        // On click, catalog "2" opens FollowUpActivity with the item id, qz true and houseType
        // "11" under request code 8897. Any other catalog passes type 11 and the id to sendToFw.
        RxView.clicks(t_send).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (item.getCatalog().equals("2")) {
                    Intent intent = new Intent(mActivity.getActivity(), FollowUpActivity.class);
                    intent.putExtra("data", item.getId());
                    intent.putExtra("qz", true);
                    intent.putExtra("houseType", "11");
                    mActivity.startActivityForResultCheckFastClick(intent, 8897);
                } else {
                    MyApp.getIns().sendToFw(11, item.getId(), mActivity);
                }
            }
        });

        helper.setText(R.id.t_gr, stage);
        // The resolved name picks the badge look: "暂缓" gets blue_kuang2, "有效" gets blue_kuang plus
        // the send button and reminder, and anything else gets blue_kuang3.
        if (stage.equals("暂缓")) {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang2));
        } else if (stage.equals("有效")) {
            t_send.setVisibility(View.VISIBLE);
            if (!item.getCatalog().equals("2")) {
                // The reminder applies only outside catalog "2" and only when ProcessRemindDaysT
                // is non-empty. A value of "0" or "1" uses huiifangbg, and any other value uses
                // huiifangbg2. The displayed text comes from getProcessRemindDays, not from the T
                // value.
                if (!StringUtil.isStringEmpty(item.getProcessRemindDaysT())) {
                    if (item.getProcessRemindDaysT().equals("0") || (item.getProcessRemindDaysT().equals("1"))) {
                        helper.setBackgroundRes(R.id.t_jl, R.drawable.huiifangbg);
                    } else {
                        helper.setBackgroundRes(R.id.t_jl, R.drawable.huiifangbg2);
                    }
                    helper.setVisible(R.id.t_jl, true);
                    helper.setText(R.id.t_jl, item.getProcessRemindDays());
                } else {
                    helper.setVisible(R.id.t_jl, false);
                }
            }
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang));
        } else {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang3));
        }

        //图片
        RoundImageView head = (RoundImageView) helper.getView(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getUrl());
        // The VR mark is shown only when the item reports hasVr.
        helper.setGone(R.id.img_vr, item.hasVr());
    }


}
