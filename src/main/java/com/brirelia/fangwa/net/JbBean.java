package com.brirelia.fangwa.net;

import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

/**
 * Report (举报) reasons offered to the user.
 */
public class JbBean extends BaseBean {
    ArrayList<String> data = new ArrayList<>();

    public ArrayList<String> getData() {
        return data;
    }
}
