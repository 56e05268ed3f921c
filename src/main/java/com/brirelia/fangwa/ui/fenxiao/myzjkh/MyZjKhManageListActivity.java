/*
 * Hosts MyZjKhManageListFragment, passing on the launch intent's filter extras, and lays an
 * NSearchFragmentD for phone search over it when the list fragment asks for one. Back first closes
 * that search page if present and otherwise lets the list fragment handle it; activity results go
 * to the list fragment.
 */
package com.brirelia.fangwa.ui.fenxiao.myzjkh;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class MyZjKhManageListActivity extends BaseActivity {
    MyZjKhManageListFragment leasehsFragment;
NSearchFragmentD searchFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // Each extra is copied under the same key; a missing string extra becomes null in the
        // bundle.
        bundle.putString("typeId", getIntent().getStringExtra("typeId"));
        bundle.putString("start", getIntent().getStringExtra("start"));
        bundle.putString("end", getIntent().getStringExtra("end"));
        bundle.putString("xmid", getIntent().getStringExtra("xmid"));
        bundle.putString("xmname", getIntent().getStringExtra("xmname"));
        bundle.putSerializable("khbean", getIntent().getSerializableExtra("khbean"));
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("typeName", getIntent().getStringExtra("typeName"));
        bundle.putString("type", getIntent().getStringExtra("type"));
        leasehsFragment = MyZjKhManageListFragment.newInstance(bundle);
        replaceFragment(leasehsFragment, R.id.root, false);
    }
    @Override
    public void onBackPressed() {
        // The list fragment's onBack runs only when removeFragment reports false for the search
        // page.
        if (!removeFragment(NSearchFragmentD.class.getName())){
            leasehsFragment.onBack();;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      if (leasehsFragment!=null){
          leasehsFragment.onActivityResult(requestCode,resultCode,data);
      }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent event) {
        super.onFragmentInteraction(event);
        // Only this action and what pair opens the search; other events go just to the base
        // handler.
        if (event.getAction() == 3 && event.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            // The event's message becomes the search page's starting data.
            bundle.putString("data",event.getMsg());
            bundle.putString("hint",getString(R.string.inputtell));
            searchFragment = NSearchFragmentD.newInstance(bundle);
            // Uses addFragment, not replaceFragment, so the list fragment is left in place under
            // the search page.
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // The search page is removed before the search runs, so the list shows its new
                    // results with the search page gone.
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
