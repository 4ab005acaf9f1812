/*
 * Shows the explanation screen that comes before command sets are tested, reusing the base
 * activity's title bar, template text and proceed button and only setting their texts.
 */
package com.cynotor.android.installation.acsetup;

import android.os.Bundle;
import android.view.View;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;

/**
 * Explanation screen shown before command sets are tested. Proceeding always opens
 * TestCommandSetActivity.
 */
public class PreTestingCommandSetsActivity extends ACInstallationBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pre_testing_command_sets);

        titleBarTextview.setText(getString(R.string.installation_sacc_setupAC_title));

        titleTemplateTextview.setText(R.string.installation_sacc_setupAC_onOffReduction_acTinderExplanation_message);
        proceedButton.setText(R.string.installation_sacc_setupAC_onOffReduction_acTinderExplanation_confirmButton);
    }

    @Override
    public void proceedClick(View view) {
        // Passes true as the third argument, while TestConfirmedCommandSetsOverviewActivity opens
        // the same TestCommandSetActivity with false.
        InstallationProcessController.startNextActivity(this, TestCommandSetActivity.class, true);
    }
}
