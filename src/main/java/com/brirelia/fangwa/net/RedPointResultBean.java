/*
 * Response wrapper whose getList never returns null: if deserialization leaves data null, it falls
 * back to the empty dataEmpty list.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.bean.RedPointBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

public class RedPointResultBean extends BaseBean {
    ArrayList<RedPointBean> data = new ArrayList<>();
    ArrayList<RedPointBean> dataEmpty=new ArrayList<>();

    public ArrayList<RedPointBean> getList() {
        if(data==null){
            data=dataEmpty;
        }
        return data;
    }


}
