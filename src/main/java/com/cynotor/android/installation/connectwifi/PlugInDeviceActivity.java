/*
 * Shows the installation step that asks the user to plug in the device. It inflates the layout,
 * then fills the inherited title, message, button and image views and the bound description view
 * from string and drawable resources. Pressing proceed hands control to
 * InstallationProcessController to open ConnectToDeviceActivity.
 */
package com.cynotor.android.installation.connectwifi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;

public class PlugInDeviceActivity extends ACInstallationBaseActivity {

    @BindView(R.id.plugin_device_textview)
    TextView pluginDeviceTextview;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.fragment_plugin_device);

        // These views are inherited from the base activity, so they must already be bound once the
        // layout is set.
        titleBarTextview.setText(R.string.installation_sacc_connectWifi_powerSupply_title);
        titleTemplateTextview.setText(R.string.installation_sacc_connectWifi_powerSupply_message);
        proceedButton.setText(R.string.installation_sacc_connectWifi_powerSupply_confirmButton);
        centerImage.setImageResource(R.drawable.ac_setup_plugin);
        pluginDeviceTextview.setText(R.string.installation_sacc_connectWifi_powerSupply_description);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void proceedClick(View view) {
        // Proceeding always leads to ConnectToDeviceActivity.
        InstallationProcessController.startNextActivity(this, ConnectToDeviceActivity.class, false);
    }
}
