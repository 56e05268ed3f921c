/*
 * Add-need screen fragment that creates its AddNeedPresent in initData and leaves its back,
 * view-setup and progress hooks empty.
 */
package com.brirelia.fangwa.ui.need.addneed;

import android.os.Bundle;
import android.view.View;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

public class AddNeedFragment extends BaseFragment implements AddNeedContract.IPageView {

    private AddNeedPresent mainPresent;

    public static AddNeedFragment newInstance(Bundle args) {
        AddNeedFragment fragment = new AddNeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddNeedFragment newInstance() {
        // Passes null, so getArguments() returns null for fragments built this way.
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter takes this fragment as its view and builds its model from the view's
        // getThisFragment().
        mainPresent = new AddNeedPresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_need;
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void showListProgress(String tips) {

    }

    @Override
    public void hideListProgress() {
    }
}
