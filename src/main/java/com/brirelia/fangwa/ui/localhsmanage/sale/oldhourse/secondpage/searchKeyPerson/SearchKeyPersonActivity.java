/*
 * Shows a person-search list screen and lets the user search it. On create it puts
 * SearchKeyPersonFragment in the root container, passes on the intent's "data" string, and keeps a
 * reference so activity results reach that fragment. When the fragment reports a tap on its search
 * field, the activity lays a search-input fragment over the list. A submitted query removes that
 * overlay and runs the search in the list fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class SearchKeyPersonActivity extends BaseActivity {


    /**
     * Set in onCreate and used by onActivityResult and the search callback to reach the list
     * fragment.
     */
    SearchKeyPersonFragment demoFragment;
    NSearchFragmentD  searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle args=new Bundle();
        args.putString("data",getIntent().getStringExtra("data"));
        replaceFragment(demoFragment = SearchKeyPersonFragment.newInstance(args),R.id.root,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (demoFragment!=null){
            demoFragment.onActivityResult(requestCode,resultCode,data);
        }

    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 with what 0 is the event the list fragment sends from its search field. Its
        // message is the current keyword, which prefills the overlay.
        if (obj.getAction()== 3&&obj.getWhat()==0){
            Bundle args=new Bundle();
            args.putInt("type", 5);
            args.putString("data",obj.getMsg());
            args.putString("hint",getString(R.string.inputphoneandname));
            addFragment(searchFragment =NSearchFragmentD.newInstance(args),R.id.root,false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content,int type) {
                    // Removes the overlay, then hands the text to the list fragment, which clears
                    // its rows, writes the text into its field and reloads page 1.
                    removeFragment(searchFragment.getTag());
                    demoFragment.search(content);
                }

                @Override
                public void onBack() {
                    removeFragment(NSearchFragmentD.class.getName());
                }
            });
        }

    }



}
