/*
 * Wraps one page of chat partners: getData hands back the nested Data, where total gives the full
 * count and items the ChatUserBean rows of this page.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.ChatUserBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged chat partner list (getChatUserList).
 */
public class ChatListResultBean extends BaseBean {
    /**
     * Null until filled; check it before reading the page.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<ChatUserBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<ChatUserBean> getItems() {
            return items;
        }
    }
}
