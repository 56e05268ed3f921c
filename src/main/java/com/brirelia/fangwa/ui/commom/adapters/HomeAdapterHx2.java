/*
 * Read-only counterpart of the HomeAdapterHx row for HxHouseBean. It shows the name, a sale status
 * badge, price text, a room and area line, and a thumbnail, with no tags, delete or edit controls.
 * The base adapter calls convert for each row, and every value shown comes from that item alone.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterHx2 extends BaseQuickAdapter<HxHouseBean, BaseViewHolder> {
    Activity mActivity;

    public HomeAdapterHx2(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HxHouseBean item) {

        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.t_saleStatus, item.getSaleStatus());

        TextView textView = helper.getView(R.id.t_saleStatus);


        // Visibility is reset first because the last branch hides the badge. Without this, a
        // recycled holder would keep the badge hidden on a row whose status is known.
        textView.setVisibility(View.VISIBLE);
        // Branches on the displayed status text. On-sale and sold-out rows show the average unit
        // price with their own color and background, awaiting-sale rows show fixed price-pending
        // text, and anything else clears the price.
        if (textView.getText().toString().equals("在售")) {
            textView.setBackgroundResource(R.drawable.blue_kuan);

            helper.setText(R.id.t_price, item.getAverageUnit());

            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));


        } else if (textView.getText().toString().equals("售罄")) {
            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color2));
            textView.setBackgroundResource(R.drawable.blue_kuan2);

            helper.setText(R.id.t_price, item.getAverageUnit());

        } else if (textView.getText().toString().equals("待售")) {
            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
            textView.setBackgroundResource(R.drawable.blue_kuan3);

            helper.setText(R.id.t_price, "价格待定");
        } else {

            helper.setText(R.id.t_price, "");
            textView.setVisibility(View.INVISIBLE);

        }

        // The ㎡ suffix is added only for a non-empty area; the room text is always followed by two
        // spaces.
        helper.setText(R.id.t_adress, item.getShowRoom() + "  " + (!StringUtil.isStringEmpty(item.getArea()) ? item.getArea() + "㎡" : ""));


        RoundImageView head = helper.getView(R.id.head);
        // Loads the thumbnail path through loadHouseTypeImg.
        ImageLoadUtils.getInstance().loadHouseTypeImg(mActivity, head, NetUtil.getThumbnailPicture(item.getPhoto()));
    }
}
