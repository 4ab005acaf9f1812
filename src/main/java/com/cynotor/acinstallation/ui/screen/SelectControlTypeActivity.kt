/*
 * Asks whether the AC remote control has a display and moves to the next installation screen based
 * on the answer. Only the no-display answer writes to the controller's acSpecs, setting the
 * command type to KEY before going on.
 */
package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import android.view.View
import com.cynotor.R
import com.cynotor.android.installation.ACInstallationBaseActivity
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.CommandTypeEnum

class SelectControlTypeActivity : ACInstallationBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_control_type)
        // Safe calls mean a missing title view is skipped without an error.
        titleBarTextview?.text = getString(R.string.installation_sacc_acSpecs_title)
        titleTemplateTextview?.text = getString(R.string.installation_sacc_acSpecs_remoteControlType_title)
    }

    /**
     * The view parameter lets the layout call this directly as a click handler.
     */
    fun controlWithDisplay(view: View) {
        InstallationProcessController.startNextActivity(this, SelectDisplayTypeActivity::class.java, false)
    }

    fun controlWithoutDisplay(view: View) {
        // No display is recorded as KEY command type, and the flow continues to
        // RemoteNotSupportedActivity.
        InstallationProcessController.getInstance().acSpecs.remoteControl.commandType = CommandTypeEnum.KEY
        InstallationProcessController.startNextActivity(this, RemoteNotSupportedActivity::class.java, false)
    }
}
