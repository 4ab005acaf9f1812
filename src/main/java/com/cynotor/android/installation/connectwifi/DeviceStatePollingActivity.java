/*
 * Base activity that polls installation status only while the screen is in the foreground. Polling
 * starts in onResume with the inherited errorHandler and stops in onPause.
 */
package com.cynotor.android.installation.connectwifi;

import android.annotation.SuppressLint;

import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallStatusPollingController;

@SuppressLint("Registered")
public class DeviceStatePollingActivity extends ACInstallationBaseActivity {
    @Override
    public void onPause() {
        super.onPause();
        InstallStatusPollingController.getInstance().stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        InstallStatusPollingController.getInstance().startPolling(this, errorHandler);
    }
}
