package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.utils.StringUtil;
import java.io.Serializable;

/**
 * A bank card. mark "0" is the default card (the add form's box sends "0" ticked, "1" not); color
 * is the card colour (#rrggbb) and logo the bank logo path. getCtyshow gives the account region as
 * "省-市-区".
 */
public class YhkBean implements Serializable {
    private String id;
    private String bankName;
    private String type;
    private String card;
    private String mark;
    private String color;
    private String logo;
    private String branch;
    private String province;
    private String city;
    private String district;
    private String cardFront;

    public String getCtyshow() {
        StringBuilder s = new StringBuilder();
        for (String part : new String[]{province, city, district}) {
            if (!StringUtil.isStringEmpty(part)) {
                if (s.length() > 0) {
                    s.append("-");
                }
                s.append(part);
            }
        }
        return s.toString();
    }

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getType() {
        return type;
    }

    public String getCard() {
        return card;
    }

    public String getMark() {
        return mark;
    }

    public String getColor() {
        return color;
    }

    public String getLogo() {
        return logo;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardFront() {
        return cardFront;
    }
}
