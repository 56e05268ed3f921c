/*
 * Binds FxNewHouseBean rows in a fragment: up to four commission lines, house name, district and
 * street, and a thumbnail of the first photo. Tapping t_send2 asks RedPointUtil to update the
 * "C1025" badge for the row id. Its success callback refreshes the fragment's red points, and its
 * onNext callback opens TjActivity with the house and row ids, the name and the display value. The
 * row's red point follows the same badge.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FxNewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.fabu.TjActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterFxNew extends BaseQuickAdapter<FxNewHouseBean, BaseViewHolder> {
    BaseFragment mActivity;
    ItemEdit edit;
    public HomeAdapterFxNew(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity=activity;
    }
    public HomeAdapterFxNew(int layoutResId, List data, BaseFragment activity,ItemEdit edit) {
        super(layoutResId, data);
        mActivity=activity;
        this.edit=edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, FxNewHouseBean item) {
        // All four slots are hidden first so a recycled row does not keep lines from an earlier
        // item with more commissions.
        helper.setVisible(R.id.item1,false);
        helper.setVisible(R.id.item2,false);
        helper.setVisible(R.id.item3,false);
        helper.setVisible(R.id.item4,false);
        // Each slot shows the name, a space, then price and unit with no space, so name N, price 5
        // and unit U read "N 5U". A list of two fills item1 and item2 and leaves the rest hidden.
        if (item.getCommissions()!=null&&item.getCommissions().size()>0){
            if (item.getCommissions().size()>=1){
                helper.setVisible(R.id.item1,true);
                helper.setText(R.id.item_t1,item.getCommissions().get(0).getName()+" "+item.getCommissions().get(0).getPrice()+item.getCommissions().get(0).getPrice_unit());
            }
            if (item.getCommissions().size()>=2){
                helper.setVisible(R.id.item2,true);
                helper.setText(R.id.item_t2,item.getCommissions().get(1).getName()+" "+item.getCommissions().get(1).getPrice()+item.getCommissions().get(1).getPrice_unit());
            }
            if (item.getCommissions().size()>=3){
                helper.setVisible(R.id.item3,true);
                helper.setText(R.id.item_t3,item.getCommissions().get(2).getName()+" "+item.getCommissions().get(2).getPrice()+item.getCommissions().get(2).getPrice_unit());
            }
            // A fourth commission is shown in item4; later commissions are not shown.
            if (item.getCommissions().size()>=4){
                helper.setVisible(R.id.item4,true);
                helper.setText(R.id.item_t4,item.getCommissions().get(3).getName()+" "+item.getCommissions().get(3).getPrice()+item.getCommissions().get(3).getPrice_unit());
            }
        }
        helper.setText(R.id.title,item.getHouseName());
        helper.setText(R.id.t_adress,getShow(item));
        RoundImageView head = (RoundImageView) helper.getView(R.id.head);
        // With no photos the url stays empty; otherwise only the first photo is used, passed
        // through getThumbnailPicture.
        String url="";
        if (item.getHousePhotos().size()>0){
            url = item.getHousePhotos().get(0);
        }
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, NetUtil.getThumbnailPicture(url));

        LinearLayout t_send2 = (LinearLayout) helper.getView(R.id.t_send2);
        t_send2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onSucess refreshes red points through refRedPoint(false, true); onNext runs the
                // base callback's behaviour before starting TjActivity.
                RedPointUtil.getInstance().badgesStageModify(mActivity, "C1025", item.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        mActivity.refRedPoint(false,true);
                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        Intent intent = new Intent(mActivity.getActivity(), TjActivity.class);
                        // "id" carries the house id and "fxid" the row's own id; the two are
                        // distinct values.
                        intent.putExtra("id", item.getHouseId());
                        intent.putExtra("fxid", item.getId());
                        intent.putExtra("name", item.getHouseName());
                        intent.putExtra("display",item.getDisplay());
                        mActivity.startActivityCheckFastClick(intent);
                    }
                });

            }
        });
        // Uses the same "C1025" badge list that the click updates, keyed by the row id.
        helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1025", item.getId()));
    }

    /**
     * Builds the location text. A district and a street give "district-street", so "A" and "B"
     * give "A-B". With only one of them, that one alone is returned; with neither, the result is
     * empty. Emptiness is judged by StringUtil.isStringEmpty.
     */
    private String getShow(FxNewHouseBean item) {
        if (!StringUtil.isStringEmpty(item.getHouseDistrict()) && !StringUtil.isStringEmpty(item.getHouseStreet())){
            return item.getHouseDistrict() + "-" + item.getHouseStreet();
        } else if (!StringUtil.isStringEmpty(item.getHouseDistrict())) {
            return item.getHouseDistrict();
        } else if (!StringUtil.isStringEmpty(item.getHouseStreet())){
            return item.getHouseStreet();
        }else {
            return "";
        }
    }
}
