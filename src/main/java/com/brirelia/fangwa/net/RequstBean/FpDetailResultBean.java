/*
 * Response wrapper for audit step records, where Data holds a total and a list of AuditStepBean
 * items. getFpItems expands that list for display by following each stage 11 or 12 entry with a
 * derived stage 10 entry.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.net.AuditStepBean;

import java.util.ArrayList;

public class FpDetailResultBean extends BaseBean {

    Data data;

    /**
     * Throws NullPointerException if data is null and IndexOutOfBoundsException on an empty list,
     * since getItems turns a null list into an empty one.
     */
    public AuditStepBean getDetail() {
        return data.getItems().get(0);
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        int total;
        ArrayList<AuditStepBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<AuditStepBean> getItems() {
            if (items == null) {
                items = new ArrayList<>();
            }
            return items;
        }

        // stage "11"/"12" entries are each followed by a derived stage "10" entry
        public ArrayList<AuditStepBean> getFpItems() {
            ArrayList<AuditStepBean> list=new ArrayList<>();
            if (items !=null){
                // Items with any other stage are left out; for stages [12, 10, 3] the result is
                // [12, derived 10, 10]. A null stage makes equals throw.
                for (AuditStepBean auditStepBean:items){
                    if (auditStepBean.getStage().equals("10"))
                        list.add(auditStepBean);
                    else if (auditStepBean.getStage().equals("11") ||
                            auditStepBean.getStage().equals("12")){
                        list.add(auditStepBean);
                        AuditStepBean modify=new AuditStepBean();
                        modify.setStage("10");
                        // The stage is set to 10 before init fills the new entry from its source.
                        modify.init(auditStepBean);
                        list.add(modify);
                    }
                }
            }


            return  list;
        }

        public void setItems(ArrayList<AuditStepBean> items) {
            this.items = items;
        }


    }
}
