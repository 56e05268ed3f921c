package com.brirelia.fangwa.redpoint;

import java.util.HashMap;

/**
 * The red-point statistics RedPointUtil posts on EventBus whenever they may have changed: for each
 * badge name (C1000…) the number of unread red points and the number of records (entries) they
 * flag.
 */
public class RedPointStaticsBean {
    private final HashMap<String, Integer> counts = new HashMap<>();
    private final HashMap<String, Integer> items = new HashMap<>();

    void put(String badge, int count, int itemCount) {
        counts.put(badge, count);
        items.put(badge, itemCount);
    }

    /** Unread red points under this badge name. */
    public int getCount(String badge) {
        Integer c = counts.get(badge);
        return c == null ? 0 : c;
    }

    /** Records flagged under this badge name. */
    public int getItemCount(String badge) {
        Integer c = items.get(badge);
        return c == null ? 0 : c;
    }

    // The distribution-management grid (RedPointUtil.getFXGL): records flagged per customer stage.
    public int getC1012() {
        return getItemCount("C1012");
    }

    public int getC1013() {
        return getItemCount("C1013");
    }

    public int getC1014() {
        return getItemCount("C1014");
    }

    public int getC1016() {
        return getItemCount("C1016");
    }

    public int getC1017() {
        return getItemCount("C1017");
    }

    public int getC1018() {
        return getItemCount("C1018");
    }

    public int getC1019() {
        return getItemCount("C1019");
    }

    public int getC1020() {
        return getItemCount("C1020");
    }

    public int getC1021() {
        return getItemCount("C1021");
    }

    public int getC1022() {
        return getItemCount("C1022");
    }

    public int getC1023() {
        return getItemCount("C1023");
    }

    public int getC1024() {
        return getItemCount("C1024");
    }
}
