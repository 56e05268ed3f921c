package com.brirelia.fangwa.ui.commom.adapters;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.List;

/**
 * A rental's change records: DetailSystemAdapter for house type "11" (rent), whose rows open the
 * lease detail screen.
 */
public class LeaseDetailSystemAdapter extends DetailSystemAdapter {

    public LeaseDetailSystemAdapter(int layoutResId, List data, BaseFragment activity) {
        super("11", layoutResId, data, activity);
    }
}
