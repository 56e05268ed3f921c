/*
 * Binds each entry's name as a step in a vertical list and shows or hides the connector views
 * above and below it by position. A lone entry has neither connector, the first has only the
 * bottom one, the last only the top one, and every other entry has both.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FxhisCzBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import java.util.List;

public class HistoryFxCzAdapter extends BaseQuickAdapter<FxhisCzBean, BaseViewHolder> {
    Activity mActivity;

    public HistoryFxCzAdapter(int layoutResId, List<FxhisCzBean> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, FxhisCzBean item) {
        helper.setText(R.id.t_title,item.getName());
        // Example with three entries: position 0 shows the bottom connector only, position 1 shows
        // both, and position 2 shows the top one only.
        if (getData().size()==1){
            helper.setVisible(R.id.viewtop,false);
            helper.setVisible(R.id.viewbottom,false);
        }else
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.viewtop,false);
            helper.setVisible(R.id.viewbottom,true);
        } else if (helper.getAdapterPosition() == getData().size()-1) {
            helper.setVisible(R.id.viewbottom,false);
            helper.setVisible(R.id.viewtop,true);
        }else  {
            helper.setVisible(R.id.viewtop,true);
            helper.setVisible(R.id.viewbottom,true);
        }
    }
}
