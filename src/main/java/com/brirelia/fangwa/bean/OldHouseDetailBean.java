package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.net.NetUtil;

/**
 * Detail of a second-hand listing. Field names follow the publish request, so address and comment
 * read back through getAddresss and getContent. Option fields (direction, ecoration …) hold the
 * option names. follow is "1" when the viewer follows it; likes counts the follows. price is in 万.
 */
public class OldHouseDetailBean extends HouseDetailBean {
    private String price;
    private String unit;
    private String budget;
    private String room;
    private String hall;
    private String toilet;
    private String total;
    private String direction;
    private String ecoration;
    private String land;
    private String garage;
    private String certificate;
    private String primarySchool;
    private String middleSchool;
    private String propertyYears;
    private String year;

    public String getUnitStr() {
        return "元/㎡";
    }

    public String getShowRoom() {
        return HouseShow.room(room, hall, toilet);
    }

    public boolean hasTag(String name) {
        return tags != null && tags.contains(name);
    }

    public String getHead() {
        return NetUtil.getThumbnailPicture(userHead);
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

    public String getBudget() {
        return budget;
    }

    public String getRoom() {
        return room;
    }

    public String getHall() {
        return hall;
    }

    public String getToilet() {
        return toilet;
    }

    public String getTotal() {
        return total;
    }

    public String getDirection() {
        return direction;
    }

    public String getEcoration() {
        return ecoration;
    }

    public String getLand() {
        return land;
    }

    public String getGarage() {
        return garage;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getPrimarySchool() {
        return primarySchool;
    }

    public String getMiddleSchool() {
        return middleSchool;
    }

    public String getPropertyYears() {
        return propertyYears;
    }

    public String getYear() {
        return year;
    }
}
