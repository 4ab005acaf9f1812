package com.cynotor.android.installation

import android.content.Context
import android.content.Intent
import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation
import com.cynotor.installation.ui.instructions.InstallationInstructionsActivity

/**
 * Shows the installation page of the device a bridge replacement installs. Without a device the
 * intent carries no serial and the screen finishes on start.
 */
class InstallInternetBridgeReplacementActivity : InstallationInstructionsActivity() {

    companion object {
        fun newIntent(context: Context, bridgeReplacement: BridgeReplacementInstallation): Intent =
            withDeviceSerialNumber(
                Intent(context, InstallInternetBridgeReplacementActivity::class.java),
                bridgeReplacement.devices?.firstOrNull()?.serialNo
            )
    }
}
