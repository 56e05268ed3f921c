/*
 * Binds BusinessHouseBean rows with title, address, price, area and cover image. The showQ flag
 * adds the img_q action and a red point when RedPointUtil lists the house id among the
 * getBadgesQfBus badges.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterBusKq extends BaseQuickAdapter<BusinessHouseBean, BaseViewHolder> {
    ItemEdit edit;
    Activity mActivity;
    boolean showQ;
    public HomeAdapterBusKq(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }
    /**
     * Only this constructor sets edit and showQ; the three-argument one leaves showQ false and
     * edit null.
     */
    public HomeAdapterBusKq(int layoutResId, List data, Activity activity,boolean showQ,ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
        this.showQ = showQ;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHouseBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.t_address,item.getshowB());
        helper.setText(R.id.t_price,item.getPrice()+item.getPriceStr());
        helper.setText(R.id.t_area,item.getArea()+"㎡");
        RoundImageView head = (RoundImageView) helper.getView(R.id.head);
        helper.setGone(R.id.img_de,false);
        helper.setVisible(R.id.img_q,showQ);
        // Without showQ, the red point gets the same false setting as img_de, whatever the badges
        // say.
        if(showQ){
            helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint(RedPointUtil.getInstance().getBadgesQfBus(), item.getId()));
        }else{
            helper.setGone(R.id.img_redpoint,false);
        }
        // A tap on img_q calls onDelete, then onDelete2 with the id, the number 1 and the item, in
        // that order. The listener is attached even when showQ is false.
        helper.setOnClickListener(R.id.img_q, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onDelete(item.getId());
                edit.onDelete2(item.getId(),1,item);
            }
        });
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity, head, item.getUrl());
    }
}
