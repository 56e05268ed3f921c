/*
 * Fragment contract adding layout id, view and data setup, top bar, back button and in-app
 * navigation to the shared view contract.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import android.view.View;

public interface IBaseFragment extends IBaseView {

    int getLayoutId();
    void initView(View root);
    void initData();
    void initTopBar(String t);
    void initBack(int resid,View.OnClickListener btnLister);
    void luanchFragment(BaseFragment f);
}
