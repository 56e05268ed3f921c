/*
 * Receives the text that SearchView submits or reads from a tapped history row.
 */
package com.brirelia.fangwa.lib.searchview;

public interface ICallBack {
    void SearchAciton(String search);
}
