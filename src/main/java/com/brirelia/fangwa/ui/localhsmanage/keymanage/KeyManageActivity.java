/*
 * Hosts KeyManageFragment in the root container, passing on the launching intent's "data" string
 * and its "type" int, which defaults to 1. When the fragment posts a FragmentEvent with action 3
 * and what 0, the activity lays an NSearchFragmentD search screen over it. A search removes that
 * overlay and hands the text to the fragment's search, while back on the overlay just removes it.
 * Back presses first try to close an open search overlay and otherwise defer to the fragment's
 * onBack, and activity results are also forwarded to the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class KeyManageActivity extends BaseActivity {
    KeyManageFragment oldhsFragment;
    NSearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putInt("type", getIntent().getIntExtra("type", 1));
        oldhsFragment = KeyManageFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // When removeFragment reports that it removed the search screen, the press ends there;
        // otherwise the fragment decides what back does.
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

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        if (obj.getAction() == 3 && obj.getWhat() == 0) {//弹出搜索界面
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg());
            bundle.putString("hint", getString(R.string.inputaudit));
            searchFragment = NSearchFragmentD.newInstance(bundle);
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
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
