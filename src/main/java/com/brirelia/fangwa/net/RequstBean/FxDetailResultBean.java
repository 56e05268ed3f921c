/*
 * Response wrapper whose data is a single FxHouseBeanDetail; toString prints it through the detail
 * bean's own toString, or "null" when it is absent.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.FxHouseBeanDetail;

public class FxDetailResultBean extends BaseBean {
    //data: (FxHouseBeanDetail)

    FxHouseBeanDetail data;

    public FxHouseBeanDetail getData() {
        return data;
    }

    public void setData(FxHouseBeanDetail data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "FxDetailResultBean{" +
                "data=" + data +
                '}';
    }
}
