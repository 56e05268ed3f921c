package com.brirelia.fangwa.net.RequstBean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Option lists (字典) keyed by list name, e.g. 朝向, 装修, 标签. Call init() after data is set and before
 * any lookup.
 */
public class PairResultBean extends BaseBean {
    ArrayList<Menu> data = new ArrayList<>();
    HashMap<String, ArrayList<Item>> map = new HashMap<>();

    public ArrayList<Menu> getData() {
        return data;
    }

    /**
     * Indexes each list by its name. A repeated name keeps the last list.
     */
    public void init() {
        map.clear();
        for (Menu m : data) {
            map.put(m.getName(), m.getItems());
        }
    }

    /**
     * The entries of one list, or null for a name init() did not see.
     */
    public ArrayList<Item> getList(String key) {
        return map.get(key);
    }

    /**
     * The entry of list key whose name is keyt, or null.
     */
    public Item hasItem(String key, String keyt) {
        ArrayList<Item> list = getList(key);
        if (list == null) return null;
        for (Item item : list) {
            if (keyt.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Maps a display name to its code. Returns "" for 请选择, an unknown list or no match.
     */
    public String getItemCode(String key, String itemname) {
        String result = "";
        if (itemname == null || itemname.equals("请选择"))
            return result;
        if (map.get(key) == null)
            return result;
        for (Item t : map.get(key)) {
            if (itemname.equals(t.getName())) {
                result = t.getCode();
                break;
            }
        }
        return result;
    }

    /**
     * Maps a code back to its name. Null, "" and the text "null" give "".
     */
    public String getItemName(String key, String itemname) {
        if (itemname == null || itemname.equals("") || itemname.equals("null"))
            return "";
        String result = "";
        if (map.get(key) == null)
            return result;
        for (Item t : map.get(key)) {
            if (itemname.equals(t.getCode())) {
                result = t.getName();
                break;
            }
        }
        return result;
    }

    /**
     * One option: name is shown (also in pickers), code is sent.
     */
    public static class Item implements IPickerViewData, Serializable {
        String code;
        String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class Menu implements Serializable {
        String name;
        String code;
        String icon;
        int res;
        ArrayList<Item> items = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }

        public int getRes() {
            return res;
        }

        public ArrayList<Item> getItems() {
            return items;
        }
    }
}
