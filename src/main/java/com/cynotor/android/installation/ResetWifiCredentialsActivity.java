package com.cynotor.android.installation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynotor.R;

/**
 * Starts giving an installed AC controller new Wi-Fi credentials: the user powers the device so
 * that it opens its access point, then the connect-to-device step takes over with this screen's
 * extras (serial_no, device_type, zone_id).
 */
public class ResetWifiCredentialsActivity extends ACInstallationBaseActivity {

    private static final String CONNECT_TO_DEVICE_ACTIVITY =
            "com.cynotor.android.installation.connectwifi.ConnectToDeviceActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_plugin_device);

        titleBarTextview.setText(R.string.installation_sacc_connectWifi_powerSupply_title);
        titleTemplateTextview.setText(R.string.installation_sacc_connectWifi_powerSupply_message);
        proceedButton.setText(R.string.installation_sacc_connectWifi_powerSupply_confirmButton);
        centerImage.setImageResource(R.drawable.ac_setup_plugin);
    }

    @Override
    public void proceedClick(View view) {
        final Intent intent = new Intent(getIntent()).setClassName(this, CONNECT_TO_DEVICE_ACTIVITY);
        InstallationProcessController.startNextIntent(this, intent, true);
    }
}
