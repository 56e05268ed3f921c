/*
 * Hosts the search-result screen and an overlay search box in one container. onCreate shows
 * results for the type and text passed in the intent. When the result fragment reports a tap on
 * its search text, showSearch adds the search fragment over it. A new query removes that overlay
 * and either builds the result fragment or re-runs its search. Back closes the overlay first and
 * otherwise lets the result fragment finish the activity.
 */
package com.brirelia.fangwa.ui.searchresult;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragment;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class SearchResultActivity extends BaseActivity {

    SearchFragmentD searchFragment;
    SearchResultFragment searchResultFragment;
    /**
     * Last chosen listing type, updated by each search so that a reopened search box starts on it.
     */
    int mtype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Gives -1 when the intent carries no type.
        mtype=getIntent().getIntExtra("type",-1);
        showresult(mtype,getIntent().getStringExtra("data"));
    }

    public void showSearch(int type,String data){
        Bundle bundle=new Bundle();
        bundle.putString("data",data);
        bundle.putInt("type",type);
        bundle.putBoolean("showtype",true);
        searchFragment=SearchFragmentD.newInstance(bundle);
        // Added rather than replaced, so the result fragment stays underneath with its list while
        // the search box is shown.
        addFragment(searchFragment,R.id.root,false);
        searchFragment.setSearchCallBack(new SearchFragment.SearchCallBack() {
            @Override
            public void onSearch(String content, int type) {
                mtype=type;
                removeFragment(searchFragment.getTag());
                // An existing result fragment is reused, and its search() rebuilds the list for
                // the new type instead of creating a new fragment.
                if(searchResultFragment==null){
                    showresult(type,content);
                }else{
                    searchResultFragment.search(content,type);
                }

            }

            @Override
            public void onBack() {
                back();
            }
        });
    }

    public void showresult(int type,String data){

        Bundle bundle=new Bundle();
        bundle.putString("data",data);
        bundle.putInt("type",type);
        searchResultFragment=SearchResultFragment.newInstance(bundle);
        // Replaces whatever is in the root container.
        replaceFragment(searchResultFragment,R.id.root,false);
    }

    public void back(){
        // removeFragment returns false when no search fragment is showing. Back then goes to the
        // result fragment, whose onBack finishes the activity with the current text.
        if(!removeFragment(SearchFragmentD.class.getName())){
            searchResultFragment.onBack();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 with what 0 is the event the result fragment sends when its search text is
        // tapped, carrying that text.
        if(obj.getAction()==3&&obj.getWhat()==0){
            showSearch(mtype,obj.getMsg());
        }
    }
}
