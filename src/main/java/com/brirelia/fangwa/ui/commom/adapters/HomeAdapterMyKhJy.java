/*
 * Binds customer-deal rows with the same month-header grouping as the neighbouring adapter: a
 * header appears on the first row and wherever the year-month differs from the previous row. The
 * type column shows the commission with a yuan sign, and its colour depends only on whether the
 * stage equals "18".
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import java.util.List;

public class HomeAdapterMyKhJy extends BaseQuickAdapter<KhHouseBean,BaseViewHolder> {



    /**
     * Stored by the constructor but not read in convert.
     */
    Activity mActivity;
    public HomeAdapterMyKhJy(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, KhHouseBean item) {
        // Row 0 always shows its month; later rows compare with the item just before them in
        // getData().
        if (helper.getAdapterPosition() > 0) {
            KhHouseBean preBean = getData().get(helper.getAdapterPosition() - 1);
            if (!item.getYearMouth().equals(preBean.getYearMouth()) ) {
                helper.setGone(R.id.t_mounth,true);
                helper.setText(R.id.t_mounth,item.getYearMouth()
                );
            }else {
                helper.setGone(R.id.t_mounth,false);
                // Text is blanked so a recycled view does not show a stale month.
                helper.setText(R.id.t_mounth,"");
            }
        }else {
            helper.setGone(R.id.t_mounth,true);
            helper.setText(R.id.t_mounth,item.getYearMouth()
            );
        }

        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.t_tel,item.getMobile());
        helper.setText(R.id.t_time,item.getDatetime());
        helper.setText(R.id.t_adress,item.getHouseName());
        // The commission is concatenated as text, so no number formatting is applied.
        helper.setText(R.id.t_type,"¥"+item.getCommission());

        TextView t_type =  helper.getView(R.id.t_type);
        // getStage must be non-null; only the exact string "18" gets the primary colour, and every
        // other stage is drawn red.
        if (item.getStage().equals("18")){
            t_type.setTextColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
        }else {
            t_type.setTextColor(MyApp.getIns().getResources().getColor(R.color.red));
        }

    }


}
