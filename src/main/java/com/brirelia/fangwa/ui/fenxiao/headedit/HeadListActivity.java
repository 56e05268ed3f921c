/*
 * Hosts the photo-list fragment in the root container and copies the launching intent's id, hid
 * and data extras into the fragment's arguments. It forwards every activity result to that
 * fragment.
 */
package com.brirelia.fangwa.ui.fenxiao.headedit;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class HeadListActivity extends BaseActivity {

    HeadListFragment fabuFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", getIntent().getStringExtra("id"));
        bundle.putSerializable("hid", getIntent().getStringExtra("hid"));
        bundle.putStringArrayList("data", getIntent().getStringArrayListExtra("data"));
        fabuFragment = HeadListFragment.newInstance(bundle);
        replaceFragment(fabuFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker is opened with this activity, so its result arrives here; forwarding it lets
        // the fragment append the chosen images to its grid.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }


}
