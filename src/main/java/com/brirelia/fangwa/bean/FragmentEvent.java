package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

/**
 * What a fragment asks of its host activity: action 1 launch fragment, 2 back, 3 open search (what
 * 0, msg the text), 4 refresh (msg names what), 5 show progress, 6 hide progress.
 */
public class FragmentEvent {
    private int action;
    private int what;
    private String msg;
    private BaseFragment fragment;

    public FragmentEvent(int action) {
        this.action = action;
    }

    public FragmentEvent(int action, int what, String msg) {
        this.action = action;
        this.what = what;
        this.msg = msg;
    }

    public int getAction() {
        return action;
    }

    public int getWhat() {
        return what;
    }

    public String getMsg() {
        return msg;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
