/*
 * Hosts the photo editing screen. It copies the "data", "id" and "houseType" extras from the
 * launching intent into the fragment's arguments as serializables, shows the fragment in
 * R.id.root, and forwards activity results so that picker results reach the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.editfb;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class EditFbActivity extends BaseActivity {
    EditFbFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // The fragment reads "data" as an ArrayList of strings and reads "id" and "houseType" with
        // getString, so the extras are expected to have those types.
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putSerializable("id", getIntent().getSerializableExtra("id"));
        bundle.putSerializable("houseType", getIntent().getSerializableExtra("houseType"));
        replaceFragment(demoFragment = EditFbFragment.newInstance(bundle), R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (demoFragment != null)
            demoFragment.onActivityResult(requestCode, resultCode, data);
    }
}
