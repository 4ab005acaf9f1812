/*
 * Shows the screen that asks the user to point the phone toward the AC, then moves on to recording
 * key commands when the proceed button is tapped. After the layout is set, onCreate fills the
 * inherited title bar, heading, message, button and image views from string and drawable
 * resources.
 */
package com.cynotor.android.installation.teaching;

import android.os.Bundle;
import android.view.View;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.installation.complexteaching.ComplexRecordKeyCommandActivity;

public class StartTeachingActivity extends ACInstallationBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_overview);

        titleBarTextview.setText(getString(R.string.teaching_key_command_set_titlebar));
        titleTemplateTextview.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_pointTowardsAC_title);
        textView.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_pointTowardsAC_message);
        proceedButton.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_pointTowardsAC_confirmButton);
        centerImage.setImageResource(R.drawable.ac_setup_max20cm);
    }

    @Override
    public void proceedClick(View view) {

        // Hands navigation to the installation controller and names
        // ComplexRecordKeyCommandActivity as the next screen; the controller decides what the true
        // flag means.
        InstallationProcessController.startNextActivity(this, ComplexRecordKeyCommandActivity.class, true);

    }

}
