/*
 * Hosts MyAuditDetailFragment in the root container and passes the intent's "redpointCode", "data"
 * and "edit" extras to it as fragment arguments.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class MyAuditDetailActivity extends BaseActivity {

    MyAuditDetailFragment oldhsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b=new Bundle();
        b.putString("redpointCode",getIntent().getStringExtra("redpointCode"));
        b.putSerializable("data",getIntent().getSerializableExtra("data"));
        // edit moves as a Serializable, which keeps the boxed Boolean; if the extra is absent it
        // is stored as null, and the fragment's getBoolean then reads false.
        b.putSerializable("edit",getIntent().getSerializableExtra("edit"));

        oldhsFragment=MyAuditDetailFragment.newInstance(b);
        replaceFragment(oldhsFragment, R.id.root,false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Back first tries to remove a search fragment; only if removeFragment returns false does
        // the detail fragment close the activity.
        if (!removeFragment(SearchFragmentD.class.getName())){
            oldhsFragment.onBack();
        }
    }
}
