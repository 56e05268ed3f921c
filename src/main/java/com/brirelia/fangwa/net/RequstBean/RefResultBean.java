package com.brirelia.fangwa.net.RequstBean;

/**
 * Answer to a refresh (更新): data carries a sub code (1001/1002 = none left) and the price of more.
 */
public class RefResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * With no data the sub code reads 0.
     */
    public int getSubCode() {
        return data != null ? data.getSubCode() : 0;
    }

    public String getSubMessage() {
        return data != null ? data.getSubMessage() : "";
    }

    public static class Data extends BaseBeanSub.Sub {
        String price;
        String itemId;

        public String getPrice() {
            return price;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
