/*
 * Hosts FpHsFragment in the root container and passes on the intent's data string and its type,
 * which defaults to 1. When the page asks for it, a search fragment is laid over the list. Back
 * presses and activity results are routed to the hosted fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class FpHsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data",getIntent().getStringExtra("data"));
        bundle.putInt("type",getIntent().getIntExtra("type",1));
        replaceFragment(oldhsFragment = FpHsFragment.newInstance(bundle), R.id.root, false);
    }
    /**
     * Assigned in onCreate. Kept so that back presses, activity results and search queries can be
     * forwarded to it.
     */
    FpHsFragment oldhsFragment;

    @Override
    public void onBackPressed() {
        // If the search overlay is showing, back closes it first. Only when removeFragment returns
        // false does the list fragment handle back.
        if (!removeFragment(NSearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (oldhsFragment != null) {
            oldhsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    NSearchFragmentD searchFragment;

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // action 3 / what 0: open the search page
        if (obj.getAction() == 3&&obj.getWhat()==0) {
            // The search page gets type 5, the event's message as its initial data, and the audit
            // hint text.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg());
            bundle.putString("hint",getString(R.string.inputaudit));
            addFragment(searchFragment = NSearchFragmentD.newInstance(bundle), R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // Closes the overlay first, then hands the query to the list fragment.
                    removeFragment(searchFragment.getTag());
                    oldhsFragment.search(content);
                }

                @Override
                public void onBack() {
                    removeFragment(NSearchFragmentD.class.getName());
                }
            });

        }

    }
}
