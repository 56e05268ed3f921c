package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.LookHsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged viewing list. initTestData fills the first page locally, as LookHsMode asks.
 */
public class LookHsResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Builds a first page locally: ten rows and a total of ten, so the list shows without a request.
     */
    public void initTestData() {
        data = new Data();
        for (int i = 0; i < 10; i++) {
            data.items.add(new LookHsBean());
        }
        data.total = data.items.size();
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<LookHsBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<LookHsBean> getItems() {
            return items;
        }
    }
}
