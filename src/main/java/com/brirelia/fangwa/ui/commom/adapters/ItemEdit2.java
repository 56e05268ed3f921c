package com.brirelia.fangwa.ui.commom.adapters;

import com.brirelia.fangwa.bean.HistoryHouseBean;

/**
 * A viewing-record row's action: the record's id, the action type, and the value and text the
 * action carries.
 */
public interface ItemEdit2 {
    void onItemClick(String id, int type, int value, String content, HistoryHouseBean historyHouseBean);
}
