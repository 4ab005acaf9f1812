/*
 * Static explanation screen for the teaching step. onCreate sets the layout and fills the
 * inherited title, message, button and image views. The proceed button opens
 * SetACToSettingActivity, the same next screen the teaching runs overview opens.
 */
package com.cynotor.android.installation.complexteaching;

import android.os.Bundle;
import android.view.View;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.installation.teaching.SetACToSettingActivity;

public class TrainYourControlActivity extends ACInstallationBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_overview);

        titleBarTextview.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_title);
        titleTemplateTextview.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_teachingExplanation_title);
        textView.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_teachingExplanation_message);
        proceedButton.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_teachingExplanation_confirmButton);
        centerImage.setImageResource(R.drawable.ac_setup_train_yout_smart_ac_control);

    }

    @Override
    public void proceedClick(View v) {
        // Uses the same transition and flag as the runs overview, so both screens lead into the
        // same setting step.
        InstallationProcessController.startNextActivity(this, SetACToSettingActivity.class, false);
    }
}
