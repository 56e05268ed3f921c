/*
 * Returns a customer's subscriptions as one unpaged list: data is the list itself, with no total,
 * and each Data row holds money, prices, area, building and number as strings.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Subscriptions (认筹) of one customer.
 */
public class KhRcResultBean extends BaseBean {
    /**
     * Starts empty, so getData gives a list rather than null when nothing was filled in.
     */
    ArrayList<Data> data = new ArrayList<>();

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One subscription row; every field but id has a setter, so a row's values can be changed in
     * place while its id stays as received.
     */
    public static class Data implements Serializable {
        /**
         * The only int field; it reads zero when not given.
         */
        int action;
        String area;
        String building;
        String id;
        /**
         * Money, totalPrice and unitPrice are text, so no rounding or number parsing happens in
         * this class.
         */
        String money;
        String number;
        String totalPrice;
        String type;
        String unitPrice;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
