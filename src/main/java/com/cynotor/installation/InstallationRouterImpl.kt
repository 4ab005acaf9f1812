/*
 * Implements the router by building an Intent for each target screen and starting it from the
 * given context. Only the consent request waits for a result, and the other two screens are
 * started without one.
 */
package com.cynotor.installation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cynotor.android.installation.InstallInternetBridgeReplacementActivity
import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.installation.ui.instructions.InstallationInstructionsActivity
import com.cynotor.partner.ui.screen.PartnerUserConsentActivity

class InstallationRouterImpl : InstallationRouter {
    override fun showInstallationInstructions(activity: Activity, serialNo: String) {
        activity.startActivity(
            InstallationInstructionsActivity.withDeviceSerialNumber(
                Intent(
                    activity,
                    InstallationInstructionsActivity::class.java
                ).apply {
                    // If an instructions screen is already in the task, the activities above it
                    // are cleared and that instance is reused instead of a new copy being stacked.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                serialNo
            )
        )
    }

    override fun startBridgeReplacement(activityContext: Context, bridgeReplacement: BridgeReplacementInstallation) {
        activityContext.startActivity(InstallInternetBridgeReplacementActivity.newIntent(activityContext, bridgeReplacement))
    }

    override fun requestPartnerUserConsent(
        activityContext: Context,
        deviceCategoryEnum: DeviceCategoryEnum,
        consentRequiredModel: ConsentModel,
        resultCode: Int
    ) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        // resultCode is passed as the request code that the caller's onActivityResult receives
        // back.
        val intent =
            PartnerUserConsentActivity.newIntent(activityContext, deviceCategoryEnum, consentRequiredModel)
        (activityContext as Activity).startActivityForResult(intent, resultCode)
    }
}
