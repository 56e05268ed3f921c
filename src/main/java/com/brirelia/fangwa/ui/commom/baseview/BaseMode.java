/*
 * Holds the BaseFragment passed at construction and returns it from getBaseFragment.
 */
package com.brirelia.fangwa.ui.commom.baseview;

public class BaseMode{

    public BaseFragment baseFragment;

    public BaseMode(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }
}
