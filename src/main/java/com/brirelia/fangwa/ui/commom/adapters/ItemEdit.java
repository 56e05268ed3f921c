package com.brirelia.fangwa.ui.commom.adapters;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;

/**
 * What a row's buttons report to the screen that owns the list. Each adapter calls the overloads
 * that fit its rows (the action code first, then the row's bean); a screen overrides only those
 * its adapter calls, the others do nothing.
 */
public abstract class ItemEdit {

    public void onClick(int type) {
    }

    public void onClick(int type, AuditHsBean item) {
    }

    public void onClick(int type, ModifyHsBean item) {
    }

    public void onClick(int type, KeyManageHsBean item) {
    }

    public void onClick(int type, FpManageHsBean item) {
    }

    /**
     * A listing row's action; only the bean of the row's kind is non-null.
     */
    public void onClick2(int type, OldHouseBean oldHouseBean, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {
    }

    public void onDelete(String id) {
    }

    public void onDelete2(String id, int type, OldHouseBean item) {
    }

    public void onDelete2(String id, int type, LeaseHouseBean item) {
    }

    public void onDelete2(String id, int type, BusinessHouseBean item) {
    }

    public void onDelete2(String id, int type, KFxqBean item) {
    }

    public void onDelete22(String id, NewHouseBean item) {
    }
}
