/*
 * Shows one record's detail screen. The activity inflates a root container and copies the intent's
 * "redpointCode", "from" and "data" extras into a Bundle. It then places a KhDetailFragment built
 * from that Bundle into R.id.root, without adding it to the back stack.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class KhDetailActivity  extends BaseActivity {

    KhDetailFragment oldhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putString("redpointCode",getIntent().getStringExtra("redpointCode"));
        // When the "from" extra is absent it is stored as false.
        bundle.putBoolean("from",getIntent().getBooleanExtra("from",false));
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        oldhsFragment = KhDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment,R.id.root,false);
    }

    /**
     * Each result received here is passed to the hosted fragment once it exists. While the field
     * is still null, only the superclass sees the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(oldhsFragment!=null){
            oldhsFragment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
