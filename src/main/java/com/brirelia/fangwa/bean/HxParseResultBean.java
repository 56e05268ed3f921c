/*
 * Groups a list of floor plans by room count for a filter UI. initData must run first: it fills
 * mapV with an all-plans entry plus one entry per Chinese-numeral room label, and fills listV with
 * one key/count pair per group. getListV sorts those keys for display. getList returns one group
 * filtered by sale status and reports per-status counts through a callback.
 */
package com.brirelia.fangwa.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class HxParseResultBean {
    ArrayList<HxHouseBean> hxlistAll =new ArrayList<>();

    /**
     * Sorts listV in place on each call. The all-plans key goes first, and the others are ordered
     * by the digit getKeyIn derives, compared as text.
     */
    public ArrayList<ItemKey> getListV() {
        if(listV!=null){
        Collections.sort(listV, new Comparator<ItemKey>() {
            @Override
            public int compare(ItemKey o1, ItemKey o2) {
                if(o1.getKey().equals("全部")){
                    return -1;
                }
                if(o2.getKey().equals("全部")){
                    return 1;
                }
                return o1.getKeyIn().compareToIgnoreCase(o2.getKeyIn());
               
            }
        });
            // If the all-plans key ends up last after sorting, it is inserted at index 0 and then
            // the now-last copy is removed, which leaves it at the front.
            if(listV.size()>0) {
                ItemKey itemKey = listV.get(listV.size() - 1);
                if (itemKey.getKey().equals("全部")) {
                    listV.add(0, itemKey);
                    listV.remove(listV.size() - 1);
                }
            }
        }
        return listV;
    }

    public void setListV(ArrayList<ItemKey> listV) {
        this.listV = listV;
    }

    ArrayList<ItemKey> listV =new ArrayList<>();

    /**
     * A group label paired with the number of plans in that group. The constructor takes the key
     * first, then the count.
     */
    public class ItemKey{
        int count;
        String key;

        public ItemKey(String key,int count) {
            this.count = count;
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getKey() {
            return key;
        }
        /**
         * Maps only the leading numeral to a digit string, so "三室" gives "3". Room "10" is
         * labelled "一十零室", which also gives "1" and so ties with "一室" when sorting. Keys starting
         * with anything else are returned whole.
         */
        public String getKeyIn() {
            if(key.startsWith("零")){
                return "0";
            }
            if(key.startsWith("一")){
                return "1";
            }
            if(key.startsWith("二")){
                return "2";
            }
            if(key.startsWith("三")){
                return "3";
            }
            if(key.startsWith("四")){
                return "4";
            }
            if(key.startsWith("五")){
                return "5";
            }
            if(key.startsWith("六")){
                return "6";
            }
            if(key.startsWith("七")){
                return "7";
            }
            if(key.startsWith("八")){
                return "8";
            }
            if(key.startsWith("九")){
                return "9";
            }
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
    HashMap<String,ArrayList<HxHouseBean>> mapV= new HashMap<>();
    /**
     * Rebuilds all groups on each call. Each plan with a non-null room goes under toChinese(room)+"室", so room "3"
     * gives "三室". room must be all digits, or the numeral lookup index goes out of range. listV
     * takes HashMap order, so callers rely on getListV to sort it.
     */
    public void initData(ArrayList<HxHouseBean> hxlist){
        hxlistAll.clear();
        if(hxlist!=null)
        hxlistAll.addAll(hxlist);
        listV.clear();
        mapV.clear();

        mapV.put("全部",hxlistAll);
        if(hxlist!=null){
        for(HxHouseBean hx:hxlist){
            if(hx.getRoom()==null){
                continue;
            }
            String key = toChinese( ""+hx.getRoom());
            key= key+"室" ;
            ArrayList<HxHouseBean> list = mapV.get(key);
            if(list==null){
                list = new ArrayList<>();
                mapV.put(key,list);
            }
            list.add(hx);
        }
        }

        for(Map.Entry<String,ArrayList<HxHouseBean>> entry:mapV.entrySet()){
            listV.add(new ItemKey(entry.getKey(),entry.getValue().size()));
        }

    }

    /**
     * Spells each digit with s1 and, unless the digit is zero or the last one, adds the place unit
     * s2[n-2-i]. So "25" gives "二十五" and "105" gives "一百零五". Each step and the final result are
     * printed to standard output.
     */
    private String toChinese(String string) {
        String[] s1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] s2 = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String result = "";
        int n = string.length();
        for (int i = 0; i < n; i++) {
            int num = string.charAt(i) - '0';
            if (i != n - 1 && num != 0) {
                result += s1[num] + s2[n - 2 - i];
            } else {
                result += s1[num];
            }
            System.out.println("  " + result);
        }

        System.out.println("----------------");
        System.out.println(result);


        return result;
    }

    /**
     * key must be one produced by the last initData, because mapV.get returns null for any other
     * key and the loop then throws. The counts cover the whole group whatever saltastale is: a
     * group with two "在售" plans and one "售罄" gives "在售(2)", "待售(0)", "售罄(1)". The callback runs
     * before the filtered list is returned.
     */
    public ArrayList<HxHouseBean> getList(String key,String saltastale,HXCallBack hxCallBack) {
        ArrayList<HxHouseBean> list = new ArrayList<>();
        int sa1 =0;
        int sa2=0;
        int sa3 =0;
        for(HxHouseBean hx : mapV.get(key)){
            // getSaleStatus turns null or empty into "", so these equals calls never run on null.
            if(hx.getSaleStatus().equals(saltastale)){
                  list.add(hx);
            }
            if(hx.getSaleStatus().equals("在售")){
                sa1++;
            }else if(hx.getSaleStatus().equals("待售")){
                sa2++;
            }else  if(hx.getSaleStatus().equals("售罄")){
                sa3++;
            }

        }

        String status1 = "在售("+sa1+")";
        String status2 = "待售("+sa2+")";
        String status3 = "售罄("+sa3+")";

        hxCallBack.onsucc(status1,status2,status3);
        return list;
    }

    public interface HXCallBack{
       public void onsucc(String onSale,String toBeSold,String SoldOut);
    }


}
