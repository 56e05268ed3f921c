/*
 * Subclass of SearchFragment that only adds a factory creating this type with the given arguments.
 */
package com.brirelia.fangwa.ui.search;

import android.os.Bundle;

public class SearchFragmentD extends SearchFragment {
    public static SearchFragmentD newInstance(Bundle bundle) {
        SearchFragmentD fragment = new SearchFragmentD();
        fragment.setArguments(bundle);
        return fragment;
    }
}
