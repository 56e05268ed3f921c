/*
 * Response wrapper for house modification audit records, where Data holds a total and a list of
 * AuditStepBean items. getModifyItems turns those items into a display list. A separate
 * LODetailResultBean can be attached through its setter and read back next to them.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.net.AuditStepBean;

import java.util.ArrayList;

public class AuditModifyHouseDetailResultBean extends BaseBean {

    Data data;

    LODetailResultBean newHouseDetailResultBean;

    public LODetailResultBean getNewHouseDetailResultBean() {
        return newHouseDetailResultBean;
    }

    public void setNewHouseDetailResultBean(LODetailResultBean newHouseDetailResultBean) {
        this.newHouseDetailResultBean = newHouseDetailResultBean;
    }

    /**
     * Returns the first item. It throws NullPointerException when data is null and
     * IndexOutOfBoundsException when the list is empty, since getItems substitutes an empty list
     * for null.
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
        public ArrayList<AuditStepBean> getModifyItems() {
            ArrayList<AuditStepBean> list=new ArrayList<>();
            if (items !=null){
                // Stages other than 10, 11 and 12 are dropped; e.g. stages [10, 11, 5] give [10,
                // 11, derived 10]. Every getStage must be non-null or equals throws
                // NullPointerException.
                for (AuditStepBean auditStepBean:items){
                    if (auditStepBean.getStage().equals("10"))
                        list.add(auditStepBean);
                    else if (auditStepBean.getStage().equals("11") ||
                            auditStepBean.getStage().equals("12")){
                        list.add(auditStepBean);
                        AuditStepBean modify=new AuditStepBean();
                        modify.setStage("10");
                        // The new entry is given stage 10 first and is then filled from its source
                        // entry through init.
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
