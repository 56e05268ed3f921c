/*
 * Hosts the modification-audit detail fragment. It copies the redpointCode, data and edit extras
 * from its launch intent into the fragment's arguments and places the fragment in the root
 * container.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class MyModifyAuditDetailActivity extends BaseActivity {


    MyModifyAuditDetailFragment oldhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putString("redpointCode",getIntent().getStringExtra("redpointCode"));
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        bundle.putSerializable("edit",getIntent().getSerializableExtra("edit"));
        oldhsFragment=MyModifyAuditDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // When removeFragment for the search fragment returns false, back goes to the detail
        // fragment's onBack. super.onBackPressed is never called here, so leaving the screen is up
        // to that handler.
        if(!removeFragment(SearchFragmentD.class.getName())){
            oldhsFragment.onBack();
        }
    }

}
