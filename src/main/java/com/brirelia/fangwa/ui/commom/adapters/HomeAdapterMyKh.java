/*
 * Binds customer rows grouped by month: each row compares its year-month with the previous row in
 * the adapter data and shows the month header only where the value changes, so the data is
 * expected to arrive ordered by month. Each row also gets contact, time, house and stage fields, a
 * gender icon, a thumbnail of the first photo, and a red-point badge looked up from RedPointUtil's
 * my-customer badge set.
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

import java.util.List;

public class HomeAdapterMyKh extends BaseQuickAdapter<KhHouseBean,BaseViewHolder> {



    /**
     * Host activity, used as the context for image loading.
     */
    Activity mActivity;
    public HomeAdapterMyKh(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, KhHouseBean item) {
        // The first row always gets a header, and later rows look back one item; for months A, A,
        // B the rows get header, no header, header.
        if (helper.getAdapterPosition() > 0) {
            KhHouseBean preBean = getData().get(helper.getAdapterPosition() - 1);
            // equals is called on the current item's month, so that value must be non-null on
            // every row after the first.
            if (!item.getYearMouth().equals(preBean.getYearMouth()) ) {
                helper.setGone(R.id.t_mounth,true);
                helper.setText(R.id.t_mounth,item.getYearMouth()
                );
            }else {
                helper.setGone(R.id.t_mounth,false);
                // The text is cleared as well, so a recycled holder never keeps an old month
                // label.
                helper.setText(R.id.t_mounth,"");
            }
        }else {
            helper.setGone(R.id.t_mounth,true);
            helper.setText(R.id.t_mounth,item.getYearMouth()
            );
        }

        ImageView head =  helper.getView(R.id.head);

        ImageView img_sex =  helper.getView(R.id.img_sex);
        // Only these two literal values pick an icon; any other gender value clears the image with
        // resource 0, and getGender must be non-null.
        if (item.getGender().equals("女")){
            img_sex.setImageResource(R.drawable.female);
        }else if (item.getGender().equals("男")){
            img_sex.setImageResource(R.drawable.male);
        }else {
            img_sex.setImageResource(0);
        }

        // Only the first photo is used; with a null or empty photo list the default string is
        // passed to the thumbnail builder.
        String urlhead = "";
        if ( item.getPhotos() !=null && item.getPhotos().size()>0){
            urlhead = item.getPhotos().get(0);
        }
        //小红点
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint(RedPointUtil.getInstance().getBadgesMyKh(),item.getId()));
        // The line above switches the badge on or off from hasRedPoint, keyed by this item's id
        // against getBadgesMyKh().
        ImageLoadUtils.getInstance().loadFxImage(mActivity,head, NetUtil.getThumbnailPicture(urlhead));
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.t_tel,item.getMobile());
        helper.setText(R.id.t_time,item.getDatetime());
        helper.setText(R.id.t_adress,item.getHouseName());
        // MyApp maps the stage code to both the label and a colour resource id, which getColor
        // then resolves.
        helper.setText(R.id.t_type, MyApp.getIns().getFxStateList(item.getStage()));
        helper.setTextColor(R.id.t_type,MyApp.getIns().getResources().getColor(  MyApp.getIns().getStateColor(item.getStage())));


    }


}
