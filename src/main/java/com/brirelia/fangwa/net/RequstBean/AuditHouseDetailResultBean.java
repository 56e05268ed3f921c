package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.net.AuditStepBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Audit steps of one house; the first step carries the house, and the house detail is kept beside
 * them.
 */
public class AuditHouseDetailResultBean extends BaseBean {
    Data data;
    LODetailResultBean newHouseDetailResultBean;

    public Data getData() {
        return data;
    }

    public void setNewHouseDetailResultBean(LODetailResultBean newHouseDetailResultBean) {
        this.newHouseDetailResultBean = newHouseDetailResultBean;
    }

    /**
     * The first step, which names the house under audit. Needs at least one step.
     */
    public AuditStepBean getDetail() {
        return data.getItems().get(0);
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<AuditStepBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<AuditStepBean> getItems() {
            return items;
        }
    }
}
