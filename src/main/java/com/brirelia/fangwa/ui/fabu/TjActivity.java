/*
 * Hosts TjFragment and copies seven extras from the launching intent, all read as Serializable,
 * into the fragment's arguments; results of activities started for a result are forwarded to the
 * fragment.
 */
package com.brirelia.fangwa.ui.fabu;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fabu.tj.TjFragment;

public class TjActivity extends BaseActivity {
    TjFragment fabuFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // Each key is copied under the same name, so a String sent with putExtra still arrives and
        // can be read back as a String; a missing extra becomes a null entry.
        bundle.putSerializable("id",getIntent().getSerializableExtra("id"));
        bundle.putSerializable("display",getIntent().getSerializableExtra("display"));
        bundle.putSerializable("fxid",getIntent().getSerializableExtra("fxid"));
        bundle.putSerializable("name",getIntent().getSerializableExtra("name"));
        bundle.putSerializable("khname",getIntent().getSerializableExtra("khname"));
        bundle.putSerializable("khphone",getIntent().getSerializableExtra("khphone"));
        bundle.putSerializable("khc",getIntent().getSerializableExtra("khc"));
        fabuFragment = TjFragment.newInstance(bundle);
        replaceFragment(fabuFragment,R.id.root,false);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
