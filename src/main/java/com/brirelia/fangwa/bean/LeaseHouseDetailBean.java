package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.net.NetUtil;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Detail of a rental listing. Field names follow the publish request, so address and comment read
 * back through getAddresss and getContent. Option fields (direction, ecoration …) hold the option
 * names. follow is "1" when the viewer follows it; likes counts the follows. park is the parking
 * option (shown as 车位); details names the facilities (床, 空调 …).
 */
public class LeaseHouseDetailBean extends HouseDetailBean {
    private String rental;
    private String payment;
    private String room;
    private String hall;
    private String toilet;
    private String total;
    private String direction;
    private String ecoration;
    private String park;
    private String year;
    private ArrayList<String> details;

    public String getGarage() {
        return park;
    }

    public String getDate() {
        return createTime;
    }

    public String getRentalStr() {
        return "元/月";
    }

    public String getAreaStr() {
        return "㎡";
    }

    public HashMap<String, String> getDetailsmap() {
        HashMap<String, String> map = new HashMap<>();
        if (details != null) {
            for (String d : details) {
                map.put(d, d);
            }
        }
        return map;
    }

    public String getShowRoom() {
        return HouseShow.room(room, hall, toilet);
    }

    public boolean hasTag1(String name) {
        return tags != null && tags.contains(name);
    }

    public boolean hasTag2(String name) {
        return details != null && details.contains(name);
    }

    public String getHead() {
        return NetUtil.getThumbnailPicture(userHead);
    }

    public String getRental() {
        return rental;
    }

    public String getPayment() {
        return payment;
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

    public String getYear() {
        return year;
    }
}
