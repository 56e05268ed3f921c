/*
 * Hosts the follow-up list fragment, and a search overlay placed on top of it in the same root
 * container. The list fragment asks for a search by sending an event with action 3 and what 0. The
 * overlay's result is handed back through the fragment's search method. A back press closes the
 * overlay first, before it reaches the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class LocalOldFollowUpActivity extends BaseActivity {
	LocalOldFollowUpFragment oldhsFragment;

	NSearchFragmentD searchFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_root);
		Bundle bundle = new Bundle();
		// Forwards the launching intent's data and type extras as fragment arguments; type
		// defaults to 1 when the extra is absent.
		bundle.putString("data",getIntent().getStringExtra("data"));
		bundle.putInt("type", getIntent().getIntExtra("type",1));
		replaceFragment(oldhsFragment = LocalOldFollowUpFragment.newInstance(bundle), R.id.root,false);
	}

	@Override
	public void onBackPressed() {
		//退出搜索
		if(!removeFragment(NSearchFragmentD.class.getName())){
			oldhsFragment.onBack();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(oldhsFragment!=null) {
			oldhsFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onFragmentInteraction(FragmentEvent obj) {
		super.onFragmentInteraction(obj);
		if(obj.getAction()==3&&obj.getWhat()==0){
			Bundle bundle = new Bundle();
			bundle.putInt("type", 5);
			bundle.putString("data",obj.getMsg());
			bundle.putString("hint",getString(R.string.inputfollowup));
			addFragment(searchFragment= NSearchFragmentD.newInstance(bundle),R.id.root,false);
			searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
				@Override
				public void onSearch(String content, int size) {
					removeFragment(searchFragment.getTag());
					oldhsFragment.search(content);
				}

				@Override
				public void onBack() {//退出搜索
					removeFragment(NSearchFragmentD.class.getName());
				}
			});
		}
	}
}
