/*
 * Hosts the customer list screen. It copies the launching intent's data, typeName and type extras
 * into a KhManageListFragment. When that fragment's search field is tapped, it opens a search
 * overlay on top of it. Back presses and activity results are passed on to the list fragment.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class KhManageListActivity extends BaseActivity {
    /**
     * Created once in onCreate. Every handler below dereferences it, so it must exist before any
     * event arrives.
     */
    KhManageListFragment leasehsFragment;
    NSearchFragmentD  searchFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b=new Bundle();
        b.putString("data",getIntent().getStringExtra("data"));
        b.putString("typeName",getIntent().getStringExtra("typeName"));
        b.putString("type",getIntent().getStringExtra("type"));
        leasehsFragment = KhManageListFragment.newInstance(b);
        replaceFragment(leasehsFragment, R.id.root, false);
    }
    @Override
    public void onBackPressed() {
        // Back first closes the search overlay. Only when removeFragment reports that nothing was
        // removed does the list fragment handle it, by closing its drop menu or finishing the
        // screen.
        if (!removeFragment(NSearchFragmentD.class.getName())){
            leasehsFragment.onBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(leasehsFragment!=null) {
            leasehsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 with what 0 is the event the list fragment sends from its search field click.
        // The message carries the field's current text, which seeds the overlay together with type
        // 5.
        if (obj.getAction()==3&& obj.getWhat()==0){
            Bundle b=new Bundle();
            b.putInt("type",5);
            b.putString("data",obj.getMsg());
            b.putString("hint",getString(R.string.inputtell));
            searchFragment= NSearchFragmentD.newInstance(b);
            addFragment(searchFragment,R.id.root,false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // The overlay is closed before the query runs, so the refreshed list is
                    // visible under it.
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
