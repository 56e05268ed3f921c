/*
 * Shows LocalOldFollowUpByIdFragment as the screen's only content, built from a fresh Bundle that
 * copies every extra of the launching intent, so the fragment reads the same keys under the same
 * names.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.followuphistory;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * Hosts one person's follow-ups; hands on the extras HomeAdapterOldFollowup puts: id, title, isAudio, type.
 */
public class LocalOldFollowUpByIdActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle args = new Bundle();
        // No extras leaves the Bundle empty rather than null.
        if (getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        replaceFragment(LocalOldFollowUpByIdFragment.newInstance(args), R.id.root, false);
    }
}
