/*
 * Hosts PhotoeditFragment in the root container, copying the data, id, hid and houseType intent
 * extras into the fragment's arguments. It also passes every activity result on to that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class PhotoeditActivity extends BaseActivity {

    PhotoeditFragment fabuFragment;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        bundle.putSerializable("id",getIntent().getSerializableExtra("id"));
        bundle.putSerializable("hid",getIntent().getSerializableExtra("hid"));
        bundle.putSerializable("houseType",getIntent().getSerializableExtra("houseType"));
        replaceFragment(fabuFragment=PhotoeditFragment.newInstance(bundle),R.id.root,false);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The fragment opens the camera and gallery with its activity, so picker results arrive
        // here first; without this call the fragment would never add the chosen photos.
        fabuFragment.onActivityResult(requestCode, resultCode, data);

    }
}
