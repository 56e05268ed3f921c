package com.brirelia.fangwa.bean;


/**
 * Detail of a commercial listing. Field names follow the publish request, so address and comment
 * read back through getAddresss and getContent. Option fields (direction, ecoration …) hold the
 * option names. follow is "1" when the viewer follows it; likes counts the follows. price is in 万.
 */
public class BusinessHouseDetailBean extends HouseDetailBean {
    private String price;
    private String unit;
    private String businessStatus;

    public String getPriceStr() {
        return "万";
    }

    public String getUnitStr() {
        return "元/㎡";
    }

    public boolean hasTag(String name) {
        return tags != null && tags.contains(name);
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }
}
