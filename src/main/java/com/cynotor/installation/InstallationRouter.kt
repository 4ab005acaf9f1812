/*
 * Declares the navigation calls that installation code uses to open the instructions, bridge
 * replacement and partner consent screens.
 */
package com.cynotor.installation

import android.app.Activity
import android.content.Context
import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.domain.model.home.ConsentModel

interface InstallationRouter {
    fun startBridgeReplacement(activityContext: Context, bridgeReplacement: BridgeReplacementInstallation)
    /**
     * In the shown implementation, activityContext must be an Activity, and the consent result
     * comes back tagged with resultCode.
     */
    fun requestPartnerUserConsent(
        activityContext: Context,
        deviceCategoryEnum: DeviceCategoryEnum,
        consentRequiredModel: ConsentModel,
        resultCode: Int
    )

    fun showInstallationInstructions(activity: Activity, serialNo: String)
}
