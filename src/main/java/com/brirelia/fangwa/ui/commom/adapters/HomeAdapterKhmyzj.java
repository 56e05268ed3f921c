/*
 * Binds one list row per KhHouseBean, grouping rows under month headers and filling in a gender
 * icon, a thumbnail, contact details, the commission in 元 and a stage label whose text and color
 * both come from MyApp lookups on the item's stage.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterKhmyzj extends BaseQuickAdapter<KhHouseBean, BaseViewHolder> {

    Activity mActivity;
    ArrayList<KhHouseBean> alist;
    public HomeAdapterKhmyzj(int layoutResId, List<KhHouseBean> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, KhHouseBean item) {
        // A month header appears on the first row and on any row whose yearMouth differs from the
        // row above, so the list must already be ordered by month; for months A, A, B the header
        // shows on rows 0 and 2 only.
        if (helper.getAdapterPosition() > 0) {
            KhHouseBean levelOneBean = getData().get(helper.getAdapterPosition() - 1);
            if (!item.getYearMouth().equals(levelOneBean.getYearMouth())) {
                helper.setGone(R.id.t_mounth, true);
                helper.setText(R.id.t_mounth, item.getYearMouth());
            } else {
                helper.setGone(R.id.t_mounth, false);
                helper.setText(R.id.t_mounth, "");
            }
        } else {
            helper.setGone(R.id.t_mounth, true);
            helper.setText(R.id.t_mounth, item.getYearMouth());
        }
        ImageView head = helper.getView(R.id.head);
        ImageView img_sex = helper.getView(R.id.img_sex);
        // Gender is matched against two literal strings; any other value, including null, clears
        // the icon with resource 0.
        if ("女".equals(item.getGender())) {
            img_sex.setImageResource(R.drawable.female);
        } else if ("男".equals(item.getGender())) {
            img_sex.setImageResource(R.drawable.male);
        } else {
            img_sex.setImageResource(0);
        }
        // Uses the first photo when there is one, otherwise hands an empty string to the thumbnail
        // builder.
        String urlhead = "";
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            urlhead = item.getPhotos().get(0);
        }
        ImageLoadUtils.getInstance().loadFxImage(mActivity, head, NetUtil.getThumbnailPicture(urlhead));
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.t_tel, item.getMobile());
        helper.setText(R.id.t_time, item.getDatetime());
        helper.setText(R.id.t_adress, item.getHouseName());
        helper.setText(R.id.t_name, item.getCommission() + "元");
        helper.setText(R.id.t_type, MyApp.getIns().getFxStateList(item.getStage()));
        helper.setTextColor(R.id.t_type, MyApp.getIns().getResources().getColor(MyApp.getIns().getStateColor(
                item.getStage()
        )));
    }
}
