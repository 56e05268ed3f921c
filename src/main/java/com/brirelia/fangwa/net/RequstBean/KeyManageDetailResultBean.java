/*
 * Holds a response whose data wraps a total and a list of AuditStepBean steps. getDetail returns
 * the first step. getKeyItems builds a display list in which each stage 10 or 12 step is followed
 * by a derived stage 11 or 13 step, filled by AuditStepBean.init from the source step.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.net.AuditStepBean;

import java.util.ArrayList;

public class KeyManageDetailResultBean extends BaseBean {

    Data data;

    /**
     * Requires data to be set and to hold at least one step.
     */
    public AuditStepBean getDetail(){
        return data.getItems().get(0);
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data{
        int total;
        ArrayList<AuditStepBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Creates and keeps an empty list on the first call when none was parsed, so callers never
         * receive null.
         */
        public ArrayList<AuditStepBean> getItems() {
            if (items == null) {
                items = new ArrayList<>();
            }
            return items;
        }

        /**
         * Steps in stages other than 10 to 13 are dropped. Example: stages [10, 13, 5] give [10,
         * derived 11, 13]; the stored list itself is left unchanged.
         */
        public ArrayList<AuditStepBean> getKeyItems() {
            ArrayList<AuditStepBean> items = new ArrayList<>();
            if (this.items != null) {
                for (AuditStepBean stepBean : this.items) {
                    if (stepBean.getStage().equals("11") || stepBean.getStage().equals("13")) {
                        items.add(stepBean);
                    } else if (stepBean.getStage().equals("10") || stepBean.getStage().equals("12")) {
                        // stage 10/12 is followed by a derived step with stage 11/13
                        items.add(stepBean);
                        AuditStepBean auditStepBean = new AuditStepBean();
                        if (stepBean.getStage().equals("10")) {
                            auditStepBean.setStage("11");
                        } else if (stepBean.getStage().equals("12")) {
                            auditStepBean.setStage("13");
                        }
                        auditStepBean.init(stepBean);
                        items.add(auditStepBean);
                    }
                }
            }
            return items;
        }

        public void setItems(ArrayList<AuditStepBean> items) {
            this.items = items;
        }
    }

}
