/*
 * Hosts the second-hand listing fragment in R.id.root, passing it the launching intent's "data"
 * string, and layers a search fragment on top when the listing asks for one. Back presses first
 * dismiss that search layer; otherwise the listing fragment decides whether to close its menu or
 * finish.
 */
package com.brirelia.fangwa.ui.oldhourse;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragment;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class OldHSActivity extends BaseActivity {

  OldHSFragment oldhsFragment;
  SearchFragmentD searchFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_root);
    Bundle bl = new Bundle();
    bl.putString("data", getIntent().getStringExtra("data"));
    oldhsFragment = OldHSFragment.newInstance(bl);
    replaceFragment(oldhsFragment, R.id.root, false);
  }

  @Override
  public void onBackPressed() {
    // When removeFragment returns false for the search fragment's class name, back is passed to
    // the listing fragment instead.
    if (!removeFragment(SearchFragmentD.class.getName()))
      oldhsFragment.onBack();
  }



  @Override
  public void onFragmentInteraction(FragmentEvent obj) {
    super.onFragmentInteraction(obj);
    // Action 3 with what 0 matches the event the listing fragment builds as (3, 0, text) when its
    // search box is tapped, so msg holds the current keyword.
    if (obj.getAction() ==3&&obj.getWhat() ==0) {
      Bundle bl = new Bundle();
      bl.putInt("type", 2);
      bl.putString("data", obj.getMsg());
      searchFragment = SearchFragmentD.newInstance(bl);
      addFragment(searchFragment, R.id.root, false);
      searchFragment.setSearchCallBack(new SearchFragment.SearchCallBack() {
        @Override
        public void onSearch(String content,int type) {
          // The overlay is dropped before the listing reloads, so the new results replace the
          // search screen; the type argument is not used.
          removeFragment(searchFragment.getTag());
          oldhsFragment.search(content);
        }

        @Override
        public void onBack() {
          removeFragment(SearchFragmentD.class.getName());
        }
      });
    }
  }
}
