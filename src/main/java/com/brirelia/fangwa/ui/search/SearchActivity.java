/*
 * Full-screen host for SearchFragment. It starts the fragment with type 1 and the type selector
 * shown, turns each search into a launch of SearchResultActivity, and finishes on back.
 */
package com.brirelia.fangwa.ui.search;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.searchresult.SearchResultActivity;

public class SearchActivity extends BaseActivity {
    SearchFragment searchFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putInt("type",1);
        bundle.putBoolean("showtype",true);
        searchFragment= SearchFragment.newInstance(bundle);
        searchFragment.setSearchCallBack(new SearchFragment.SearchCallBack() {
            @Override
            public void onSearch(String content, int type) {
                intentToResult(content,type);
            }

            @Override
            public void onBack() {
                finish();
            }
        } );
        replaceFragment(searchFragment,R.id.root,false);
    }

    public void intentToResult(String content,int type){
        Intent i=new Intent(this, SearchResultActivity.class);
        i.putExtra("data",content);
        i.putExtra("type",type);
        i.putExtra("showtype",true);
        // The query text, the type and the showtype flag go to the result screen under request
        // code 111; onActivityResult only passes the reply to the base class.
        startActivityForResult(i,111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
