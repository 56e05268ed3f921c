/*
 * Shared view contract: list and dialog progress, toasts, back navigation, and access to the
 * fragment behind the view.
 */
package com.brirelia.fangwa.ui.commom.baseview;

public interface IBaseView {
    void showListProgress(String msg);
    void hideListProgress();
    void showDialogProgress(String msg);
    void hideDialogProgress();
    void showToast(String msg);
    void onBack();
    BaseFragment getThisFragment();



}
