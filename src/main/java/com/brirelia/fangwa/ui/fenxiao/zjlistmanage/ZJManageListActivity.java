/*
 * Hosts ZJManageListFragment in the root container, passing it the intent's "data", "typeName" and
 * "type" extras, and overlays a search fragment when the list asks for one. Back presses close
 * that overlay first and only then reach the list fragment. Activity results are forwarded to the
 * list fragment so it can reload.
 */
package com.brirelia.fangwa.ui.fenxiao.zjlistmanage;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class ZJManageListActivity extends BaseActivity {


    ZJManageListFragment leasehsFragment;
    NSearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b = new Bundle();
        b.putString("data",getIntent().getStringExtra("data"));
        b.putString("typeName",getIntent().getStringExtra("typeName"));
        b.putString("type",getIntent().getStringExtra("type"));
        leasehsFragment = ZJManageListFragment.newInstance(b);
        replaceFragment(leasehsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // When removeFragment reports false, the list fragment handles back, which closes an open
        // menu or else finishes the activity.
        if (!removeFragment(NSearchFragmentD.class.getName())){
            leasehsFragment.onBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (leasehsFragment != null) leasehsFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 with what 0 is the event the list sends when its search box is tapped while the
        // menu is closed; its message is the current text, which is handed to the overlay as
        // "data".
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg());
            bundle.putString("hint", getString(R.string.inputtell));
            searchFragment = NSearchFragmentD.newInstance(bundle);
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    removeFragment(searchFragment.getTag());
                    leasehsFragment.search(content);
                }

                @Override
                public void onBack() {
                    removeFragment(NSearchFragmentD.class.getName());
                }
            });
        }
    }
}
