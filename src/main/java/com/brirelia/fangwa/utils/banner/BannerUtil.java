/*
 * Keeps one shared string list and refills it on each initList call.
 */
package com.brirelia.fangwa.utils.banner;

import java.util.ArrayList;

public class BannerUtil {
    private static final BannerUtil ourInstance = new BannerUtil();
    ArrayList<String> lista=new ArrayList<>();
    public static BannerUtil getInstance() {
        return ourInstance;
    }

    private BannerUtil() {
    }
    /**
     * Returns the same list object every time, so a list obtained earlier is overwritten in place
     * by the next call.
     */
    public ArrayList<String> initList(ArrayList<String> list){
        lista.clear();
        lista.addAll(list);
        return lista;
    }
}
