/*
 * Holds a response whose data is a list of named groups of Menu entries, each with a name, code
 * and icon. init() indexes each group's items by group name in map. getList, hasItem, getItemCode
 * and getItemName only read that map, so init must run after data is set. getItemCode maps a
 * displayed name to its code, and getItemName maps a code back to its name.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HsManageResultBean extends BaseBean {
    ArrayList<Group> data;

    /**
     * Maps a group name to its items; a later group with a repeated name overwrites the earlier
     * one.
     */
    HashMap<String, ArrayList<Menu>> map = new HashMap<>();

    public void init() {
        for (Group m : data) {
            map.put(m.getName(), m.getItems());
        }
    }

    public ArrayList<Menu> getList(String key) {
        return map.get(key);
    }

    /**
     * Returns the first item in group key whose name equals keyt, or null when none matches; key
     * must already be in the map.
     */
    public Menu hasItem(String key, String keyt) {
        for (Menu item : getList(key)) {
            if (keyt.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the code of the first item named itemname, or the empty string for the literal 请选择,
     * for an unknown group or when nothing matches. Example: items [A→1, B→2] with itemname B give
     * 2.
     */
    public String getItemCode(String key, String itemname) {
        String result = "";
        if (itemname.equals("请选择"))
            return result;
        if (map.get(key) == null)
            return result;
        for (Menu t : map.get(key)) {
            if (itemname.equals(t.getName())) {
                result = t.getCode();
                break;
            }
        }
        return result;
    }

    /**
     * Matches against codes instead of names; null, empty, the text null and 请选择 all give the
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
        for (Menu t : map.get(key)) {
            if (itemname.equals(t.getCode())) {
                result = t.getName();
                break;
            }
        }
        return result;
    }

    public ArrayList<Group> getData() {
        return data;
    }

    public void setData(ArrayList<Group> data) {
        this.data = data;
    }

    public HashMap<String, ArrayList<Menu>> getMap() {
        return map;
    }

    public void setMap(HashMap<String, ArrayList<Menu>> map) {
        this.map = map;
    }

    public static class Group {
        String name;
        ArrayList<Menu> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns a new list of the same elements, empty when items is null, so init never stores
         * null in the map.
         */
        public ArrayList<Menu> getItems() {
            ArrayList<Menu> menuArrayList = new ArrayList<>();
            if (items != null) {
                for (Menu m : items) {
                    menuArrayList.add(m);
                }
            }
            return menuArrayList;
        }


        public void setItems(ArrayList<Menu> items) {
            this.items = items;
        }
    }

    public static class Menu {
        String name;
        String code;
        String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
