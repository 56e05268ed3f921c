/*
 * Binds FxHis items by clearing the t_state text. No field of the item itself is read.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FxHis;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import java.util.List;

public class FxHistoryAdapter extends BaseQuickAdapter<FxHis, BaseViewHolder> {
    Activity mActivity;

    public FxHistoryAdapter(int layoutResId, List data, Activity activity) {
        super(layoutResId,data);
        this.mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, FxHis item) {
        // Resets t_state on every bind, so a recycled row never keeps text from earlier.
        helper.setText(R.id.t_state,"");

    }

}
