/*
 * Lets the installer choose the remote control's display type. The complex-display choice opens
 * SpecifyACRemoteActivity directly. The simple-display choice first records the KEY command type
 * in the installation controller's shared acSpecs, then hands navigation to the controller.
 * Neither handler reads its View parameter.
 */
package com.cynotor.acinstallation.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cynotor.R
import com.cynotor.android.installation.ACInstallationBaseActivity
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.CommandTypeEnum

class SelectDisplayTypeActivity : ACInstallationBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_display_type)

        titleBarTextview?.text = getString(R.string.installation_sacc_acSpecs_title)
        titleTemplateTextview?.text = getString(R.string.installation_sacc_acSpecs_remoteControlDisplayType_title)
    }

    fun controlWithComplexDisplay(view: View) {
        startActivity(Intent(this, SpecifyACRemoteActivity::class.java))
    }

    fun controlWithSimpleDisplay(view: View) {
        // This is set before navigating, so the shared acSpecs already holds the command type when
        // the next screen runs.
        InstallationProcessController.getInstance().acSpecs.remoteControl.commandType = CommandTypeEnum.KEY

        InstallationProcessController.startNextActivity(this, RemoteNotSupportedActivity::class.java, false)
    }
}
