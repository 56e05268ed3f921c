/*
 * Binds OldHouseBean items into rows showing title, address, price and room with area, plus a
 * cover image. The showQ flag, set through the five-argument constructor, controls both the img_q
 * button and whether a red point is checked for each item. Tapping img_q reports the item to
 * itemEdit.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterOldKq extends BaseQuickAdapter<OldHouseBean, BaseViewHolder> {
    boolean showQ;
    ItemEdit itemEdit;
    Activity mActivity;
    public HomeAdapterOldKq(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity=activity;

    }

    public HomeAdapterOldKq(int layoutResId, List data, Activity activity, boolean showQ, ItemEdit itemEdit) {
        super(layoutResId, data);
        mActivity=activity;
        this.showQ=showQ;
        this.itemEdit=itemEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OldHouseBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.t_adress,item.getAddress());
        // The price and its unit text are joined with no separator.
        helper.setText(R.id.t_price,item.getPrice()+item.getPriceStr());
        helper.setText(R.id.t_room, item.getShowRoom() + " " + item.getArea()+"㎡");
        // img_de receives false on every bind, whatever showQ is.
        helper.setGone(R.id.img_de,false);
        if(showQ){
            helper.setVisible(R.id.img_q,true);
        }else {
            helper.setVisible(R.id.img_q,false);
        }
        if (showQ){
            // The red point depends on whether the item's id is among the badges from
            // getBadgesQfOld.
            helper.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint(RedPointUtil.getInstance().getBadgesQfOld(),item.getId()));

        }else {
            helper.setGone(R.id.img_redpoint, false);
        }
        helper.setOnClickListener(R.id.img_q, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // onDelete gets the id first, then onDelete2 gets the id, the constant 1 and
                    // the item.
                    itemEdit.onDelete(item.getId());
                    itemEdit.onDelete2(item.getId(), 1, item);
            }
        });
        RoundImageView head= (RoundImageView) helper.getView(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity,head,item.getUrl());
    }


}
