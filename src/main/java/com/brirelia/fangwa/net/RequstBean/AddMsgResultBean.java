package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.MsgItem;

/**
 * The chat message the server stored; its id marks the sent message.
 */
public class AddMsgResultBean extends BaseBean {
    MsgItem data;

    public MsgItem getData() {
        return data;
    }
}
