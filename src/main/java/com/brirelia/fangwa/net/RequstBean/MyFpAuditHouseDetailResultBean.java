/*
 * Holds a response whose data is one AuditStepBean, exposed through getDetail rather than getData,
 * plus a LODetailResultBean field held alongside it with its own getter and setter.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.net.AuditStepBean;

public class MyFpAuditHouseDetailResultBean extends BaseBean {
    AuditStepBean data;
    LODetailResultBean newHouseDetailResultBean;

    public LODetailResultBean getNewHouseDetailResultBean() {
        return newHouseDetailResultBean;
    }

    public void setNewHouseDetailResultBean(LODetailResultBean newHouseDetailResultBean) {
        this.newHouseDetailResultBean = newHouseDetailResultBean;
    }

    public AuditStepBean getDetail() {
        return data;
    }
}
