/*
 * Holds a response whose data is a list of Menu groups, each with a name, code, icon, an int res
 * and PriceMenuChildItem children. init() indexes each group's children by group name in map. The
 * lookup methods read only that map, so init must follow setData. getItemCode maps a child's name
 * to its code, and getItemName maps a code back to its name.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;

import java.util.ArrayList;
import java.util.HashMap;

public class LeasePriceResultBean extends BaseBean {
    ArrayList<Menu> data;

    /**
     * Maps a group name to the group's own items list, stored without copying; a null items list
     * is stored as null, and a repeated name overwrites the earlier entry.
     */
    HashMap<String, ArrayList<PriceMenuChildItem>> map = new HashMap<>();

    public void init() {
        for (Menu m : data) {
            map.put(m.getName(), m.getItems());
        }
    }

    public ArrayList<PriceMenuChildItem> getList(String key) {
        return map.get(key);
    }

    /**
     * Returns the first child named keyt, or null when none matches; key must map to a non-null
     * list.
     */
    public PriceMenuChildItem hasItem(String key, String keyt) {
        for (PriceMenuChildItem item : getList(key)) {
            if (keyt.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the empty string for 请选择, for a missing or null group, or when nothing matches;
     * otherwise returns the first matching child's code. For example, name B in [A→1, B→2] gives
     * 2.
     */
    public String getItemCode(String key, String itemname) {
        String result = "";
        if (itemname.equals("请选择"))
            return result;
        if (map.get(key) == null)
            return result;
        for (PriceMenuChildItem t : map.get(key)) {
            if (itemname.equals(t.getName())) {
                result = t.getCode();
                break;
            }
        }
        return result;
    }

    /**
     * Compares against codes instead of names; null, empty, the text null and 请选择 all return the
     * empty string.
     */
    public String getItemName(String key, String itemname) {
        if (itemname == null || itemname.equals("") || itemname.equals("null"))
            return "";
        String result = "";
        if (itemname.equals("请选择"))
            return result;
        if (map.get(key) == null)
            return result;
        for (PriceMenuChildItem t : map.get(key)) {
            if (itemname.equals(t.getCode())) {
                result = t.getName();
                break;
            }
        }
        return result;
    }

    public ArrayList<Menu> getData() {
        return data;
    }

    public void setData(ArrayList<Menu> data) {
        this.data = data;
    }

    public static class Menu {

        String name;
        String code;
        String icon;
        ArrayList<PriceMenuChildItem> items;

        int res;

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<PriceMenuChildItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<PriceMenuChildItem> items) {
            this.items = items;
        }
    }
}
