/*
 * Binds lease listings into rows hosted by an Activity: address, price, room with area, a building
 * label assembled from building, unit and room number, the publisher name, and top and urgent
 * badges. The stage name is resolved through the pair result bean in the same three-group order as
 * the local lease adapter, while the badge background is chosen from the raw stage code. Rows have
 * no click handling. The sort method orders a caller's list by entries in the id-keyed map.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterLeaseRepeat extends BaseQuickAdapter<LocalOldHourseBean, BaseViewHolder> {
    ArrayList<LocalOldHourseBean> alist;
    List<AddLocalHouseNewReqBean> data2 = new ArrayList<>();
    Activity mActivity;
    /**
     * Lookup keyed by item id as a string. The sort comparator uses it to place mapped items
     * first.
     */
    HashMap<String, LocalOldHourseBean> map = new HashMap<>();
    PairResultBean mpairResultBean;

    public HomeAdapterLeaseRepeat(PairResultBean mpairResultBean, int layoutResId, List data, Activity mActivity) {
        super(layoutResId, data);
        this.mpairResultBean = mpairResultBean;
        this.mActivity = mActivity;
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
     * Sorts in place. Mapped items come first, from the highest getInex to the lowest. Unmapped
     * items compare equal and keep their order. A null or empty list is left untouched.
     */
    public void sort(List<LocalOldHourseBean> data) {
        if (data == null || data.size() == 0)
            return;
        Collections.sort(data, new Comparator<LocalOldHourseBean>() {
            @Override
            public int compare(LocalOldHourseBean o1, LocalOldHourseBean o2) {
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

    @Override
    protected void convert(BaseViewHolder helper, final LocalOldHourseBean item) {
        helper.setText(R.id.title, item.getName());//标题
        item.setAdTags(item.getAdTags());

        helper.setText(R.id.t_rentType, item.getRentType());
        helper.setText(R.id.t_tags, item.getTagsSLocal());
        helper.setText(R.id.t_adress, item.getShowAdd());
        helper.setText(R.id.t_price, StringUtil.isStringEmpty(item.getRentPrice()) ? null : StringUtil.ClearZero(item.getRentPrice()) + "元/月");
        // The room text gets a space, the area after ClearZero, and "㎡" appended.
        helper.setText(R.id.t_room, item.getShowRoom() + " " + StringUtil.ClearZero(item.getBuildingArea()) + "㎡");
        helper.setGone(R.id.img_de, false);
        // The label is built from the building with "栋" when a building is present, then the unit
        // with "单元", then the room number, skipping each empty part. For example, building "5",
        // unit "2", room "301" gives "5栋2单元301". No building, unit "2" and no room gives "2单元".
        String build = "";
        if (StringUtil.isStringEmpty(item.getBuilding())) {
            if (!StringUtil.isStringEmpty(item.getUnit())) {
                build += item.getUnit() + "单元";
            }
            if (!StringUtil.isStringEmpty(item.getRoomNumber())) {
                build += item.getRoomNumber();
            }
        } else {
            build += item.getBuilding() + "栋";
            if (!StringUtil.isStringEmpty(item.getUnit())) {
                build += item.getUnit() + "单元";
            }
            if (!StringUtil.isStringEmpty(item.getRoomNumber())) {
                build += item.getRoomNumber();
            }
        }
        // When all three parts are empty, the whole building row is hidden instead of showing a
        // blank label.
        if (StringUtil.isStringEmpty(build))
            helper.getView(R.id.l_building).setVisibility(View.GONE);
        else {
            helper.getView(R.id.l_building).setVisibility(View.VISIBLE);
            helper.setText(R.id.t_building, build);
        }
        // Shows "发布者:" plus the publisher's name, or empty text when there is no user response.
        helper.setText(R.id.t_user, item.getUserResponse() != null ? "发布者:" + item.getUserResponse().getName() : "");
        // Each badge checks for null before comparing, so a missing top or urgent value hides the
        // badge. Only "0" shows it.
        helper.getView(R.id.t_d).setVisibility(item.getTop() != null && item.getTop().equals("0") ? View.VISIBLE : View.GONE);

        helper.getView(R.id.t_j).setVisibility(item.getUrgent() != null && item.getUrgent().equals("0") ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.t_gr, "1".equals(item.getUserRole()));
        // Overrides the role-based visibility, leaving t_gr visible for every item.
        helper.setVisible(R.id.t_gr, true);

        // Tries "有效房源", then "租赁成交", then "无效房源", and keeps the first non-empty name. The result
        // is "" if none match.
        String stage = "";
        if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("有效房源", item.getStage()))) {
            stage = mpairResultBean.getItemName("有效房源", item.getStage());
        } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("租赁成交", item.getStage()))) {
            stage = mpairResultBean.getItemName("租赁成交", item.getStage());
        } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("无效房源", item.getStage()))) {
            stage = mpairResultBean.getItemName("无效房源", item.getStage());
        }
        // The background depends on the raw stage code, not the resolved name: "11" gets
        // blue_kuang2 and every other code gets blue_kuang.
        if (item.getStage().equals("11")) {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang2));
        } else {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang));
        }

        helper.setText(R.id.t_gr, stage);
        //图片
        RoundImageView head = (RoundImageView) helper.getView(R.id.head);

        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity, head, item.getUrl());
    }
}
