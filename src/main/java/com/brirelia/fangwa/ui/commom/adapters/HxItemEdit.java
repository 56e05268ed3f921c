package com.brirelia.fangwa.ui.commom.adapters;

import com.brirelia.fangwa.bean.HxHouseBean;

/**
 * What a floor-plan row's buttons report: an action code with the row, or a delete by id.
 */
public interface HxItemEdit {
    void onClick(int type);

    void onClick2(int type, HxHouseBean hxHouseBean);

    void onDelete(String id);
}
