package com.cynotor.acinstallation.ui.screen;

import com.cynotor.R;
import com.cynotor.android.installation.unfinished.UnfinishedInstallationDetailsActivity;
import com.cynotor.common.util.ContextExtensionsKt;

/**
 * Shown when the AC's remote control is of a kind the AC controller cannot learn.
 */
public class RemoteNotSupportedActivity extends UnfinishedInstallationDetailsActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_remote_not_supported;
    }

    public void onLearnMore() {
        ContextExtensionsKt.openUrl(this, getString(R.string.installation_sacc_incompatible_learnMoreURL));
    }
}
