/*
 * Receives the back press from SearchView's title_back_ib button.
 */
package com.brirelia.fangwa.lib.searchview;

public interface bCallBack {
    void BackAciton();
}
