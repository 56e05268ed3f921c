/*
 * Binds KhHouseBean rows into a list grouped by month. A month header appears on a row only when
 * its year-month differs from the previous row's. Each row also shows a gender icon, the first
 * photo as a thumbnail, contact and house details, and the agent name. It also shows a stage label
 * whose text and color come from MyApp lookups by stage, and a red point keyed by a badge derived
 * from the stage, plus the item id.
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
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterKh extends BaseQuickAdapter<KhHouseBean, BaseViewHolder> {
    ArrayList<KhHouseBean> alist;
    Activity mActivity;

    public HomeAdapterKh(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);

        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, KhHouseBean item) {


        // Compares each row with the previous item in getData(), so headers group correctly only
        // when the data is ordered by month. For months A, A, B, headers show on rows 0 and 2
        // only.
        if (helper.getAdapterPosition() > 0) {
            KhHouseBean preBean = getData().get(helper.getAdapterPosition() - 1);

            if (!item.getYearMouth().equals(preBean.getYearMouth())) {

                helper.setGone(R.id.t_mounth, true);

                helper.setText(R.id.t_mounth, item.getYearMouth());
            } else {
                // Rows in the same month as the row above have their header hidden and its text
                // cleared.
                helper.setGone(R.id.t_mounth, false);
                helper.setText(R.id.t_mounth, "");
            }
        } else {

            helper.setGone(R.id.t_mounth, true);
            helper.setText(R.id.t_mounth, item.getYearMouth());

        }

        ImageView head = helper.getView(R.id.head);
        ImageView img_sex = helper.getView(R.id.img_sex);

        // A null gender sets no image at all. Any value other than "女" (female) or "男" (male)
        // clears the icon with resource 0.
        if (item.getGender() != null)
            if (item.getGender().equals("女")) {
                img_sex.setImageResource(R.drawable.female);


            } else if (item.getGender().equals("男")) {

                img_sex.setImageResource(R.drawable.male);
            } else {
                img_sex.setImageResource(0);
            }
        String urlhead = "";

        // A null or empty photo list falls back to an empty path before the thumbnail URL is
        // built.
        if (item.getPhotos() != null && item.getPhotos().size() > 0)
            urlhead = item.getPhotos().get(0);

        ImageLoadUtils.getInstance().loadFxImage(mActivity, head, NetUtil.getThumbnailPicture(urlhead));

        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.t_tel, item.getMobile());
        helper.setText(R.id.t_time, item.getDatetime());
        helper.setText(R.id.t_adress, item.getHouseName());
        helper.setText(R.id.t_name, "中介：" + item.getUserName());


        helper.setText(R.id.t_type, MyApp.getIns().getFxStateList(item.getStage()));
        helper.setTextColor(R.id.t_type, MyApp.getIns().getResources().getColor(MyApp.getIns().getStateColor(item.getStage())));
        // The red-point key comes from getBadageFX for the item's stage, so the same id can carry
        // different markers at different stages.
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint(RedPointUtil.getInstance().getBadageFX(item.getStage()),item.getId()));


    }


}
