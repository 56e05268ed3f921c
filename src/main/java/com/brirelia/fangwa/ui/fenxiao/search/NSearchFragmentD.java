/*
 * Subclass of NSearchFragment whose only addition is a factory that returns this type with the
 * given arguments.
 */
package com.brirelia.fangwa.ui.fenxiao.search;

import android.os.Bundle;

public class NSearchFragmentD extends NSearchFragment {

    public static NSearchFragmentD newInstance(Bundle args) {
        NSearchFragmentD fragment = new NSearchFragmentD();
        fragment.setArguments(args);
        return fragment;
    }
}
