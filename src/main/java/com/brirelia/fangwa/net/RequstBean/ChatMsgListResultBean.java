package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.MsgItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged chat messages with one user, bounded by minId/maxId in the request.
 */
public class ChatMsgListResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<MsgItem> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<MsgItem> getItems() {
            return items;
        }
    }
}
