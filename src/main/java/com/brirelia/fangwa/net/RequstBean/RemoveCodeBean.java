/*
 * Request body pairing a badge list with an entry string; the list is stored by reference, not
 * copied.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RemoveCodeBean implements Serializable {
    ArrayList<String> badgesList;
    String entry;

    public void setBadgesList(ArrayList<String> badgesList) {
        this.badgesList = badgesList;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }
}
