/*
 * Binds each FxNewHouseBean in the list to one row: an expiry label, the house name, a location
 * line and the first house photo. The base adapter supplies the holder and the item for each row
 * and calls convert, and getShow builds the location text. The ItemEdit passed to the second
 * constructor is stored, but convert never uses it.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FxNewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterFxNewSelect extends BaseQuickAdapter<FxNewHouseBean, BaseViewHolder> {
    Activity mActivity;
    ItemEdit edit;

    public HomeAdapterFxNewSelect(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    public HomeAdapterFxNewSelect(int layoutResId, List data, Activity activity, ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, FxNewHouseBean item) {


        // The label prefix reads "distribution deadline:" and is joined directly with the expiry
        // value, so a null expiry shows as the text "null".
        helper.setText(R.id.t_time, "分销截止：" + item.getExpireTime());
        helper.setText(R.id.title, item.getHouseName());
        helper.setText(R.id.t_adress, getShow(item));

        RoundImageView head = helper.getView(R.id.head);
        String url = "";
        // Only the first photo is shown. With an empty photo list, url stays empty and is still
        // passed through NetUtil.getPicture to the loader.
        if (item.getHousePhotos().size() > 0)
            url = item.getHousePhotos().get(0);
        ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, NetUtil.getPicture(url));


    }

    /**
     * Joins district and street with a dash when both are non-empty, so district A and street B
     * give "A-B". Otherwise it returns whichever one is present, or empty text when neither is.
     */
    private String getShow(FxNewHouseBean item) {
        if (!StringUtil.isStringEmpty(item.getHouseDistrict()) && !StringUtil.isStringEmpty(item.getHouseStreet())) {
            return item.getHouseDistrict() + "-" + item.getHouseStreet();
        } else if (!StringUtil.isStringEmpty(item.getHouseDistrict())) {
            return item.getHouseDistrict();
        } else if (!StringUtil.isStringEmpty(item.getHouseStreet())) {
            return item.getHouseStreet();
        } else {
            return "";
        }
    }
}
