package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import java.io.Serializable;

/**
 * The user's place in the agency; primary "0" marks the agency's manager.
 */
public class UserComBean extends BaseBean {
    private UserComData data;

    public static class UserComData implements Serializable {
        private String primary;

        public String getPrimary() {
            return primary;
        }
    }

    public UserComData getData() {
        return data;
    }
}
