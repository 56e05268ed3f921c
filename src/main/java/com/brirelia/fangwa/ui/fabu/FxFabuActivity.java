/*
 * Hosts FxFabuFragment and copies eight Serializable entries and one string extra from the
 * launching intent into its arguments; activity results are forwarded to the fragment.
 */
package com.brirelia.fangwa.ui.fabu;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fabu.fx.FxFabuFragment;

public class FxFabuActivity extends BaseActivity {
    FxFabuFragment fabuFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // The "qz" and "qzid" keys take the values of the "cz" and "czid" extras, so the fragment
        // sees the same two objects under both key pairs.
        bundle.putSerializable("qz",getIntent().getSerializableExtra("cz"));
        bundle.putSerializable("qzid",getIntent().getSerializableExtra("czid"));

        bundle.putSerializable("cz",getIntent().getSerializableExtra("cz"));
        bundle.putSerializable("czid",getIntent().getSerializableExtra("czid"));
        bundle.putSerializable("edt",getIntent().getSerializableExtra("edt"));
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        bundle.putSerializable("dndata",getIntent().getSerializableExtra("dndata"));
        bundle.putSerializable("ndata",getIntent().getSerializableExtra("ndata"));
        // "id" is read as a string extra, unlike the others; any extra that is absent is stored as
        // null.
        bundle.putString("id",getIntent().getStringExtra("id"));
        fabuFragment = FxFabuFragment.newInstance(bundle);
        replaceFragment(fabuFragment,R.id.root,false);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
