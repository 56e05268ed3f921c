/*
 * Hosts the owner's-listings screen: it copies the launching intent's "data" string into a bundle
 * and shows a RepeatHouseFragment in the root container. On back, it first closes an open
 * SearchFragmentD before letting the list fragment handle the key.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class RepeatHouseActivity extends BaseActivity {

    RepeatHouseFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        //创建一个房源列表界面
        oldhsFragment = RepeatHouseFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);

    }


    @Override
    public void onBackPressed() {
        // 没有可移除的搜索界面时，交给房源列表处理返回
        if(!removeFragment(SearchFragmentD.class.getName())){
            // The fragment's onBack finishes the activity, so back closes the screen once no
            // search screen is left to remove.
            oldhsFragment.onBack();
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
    }

}
