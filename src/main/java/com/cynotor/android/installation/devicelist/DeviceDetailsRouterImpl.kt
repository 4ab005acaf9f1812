/*
 * Routes a device list entry either back into a saved installation flow or to installation
 * instructions, depending on the device type.
 */
package com.cynotor.android.installation.devicelist

import android.app.Activity
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.DeviceListEntry
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandler
import com.cynotor.installation.InstallationRouter

class DeviceDetailsRouterImpl(
    private val installationRouter: InstallationRouter,
    private val errorHandler:AsyncRetryErrorHandler
) : DeviceDetailsRouter {
    override fun route(device: DeviceListEntry, activity: Activity) {
        // Prefers the installation's discriminator, then the replacement process's, and falls back
        // to -1 when neither is set.
        val discriminator: Int = device.installation?.discriminator
            ?: device.replacementProcess?.discriminator
            ?: -1

        val menuDevice = device.device
        when {
            // Devices with isWrDevice or isGatewayOrIb01 resume the installation found by that
            // discriminator; all others get instructions for their serial number.
            menuDevice.isWrDevice || menuDevice.isGatewayOrIb01 -> InstallationProcessController.getInstance()
                .resumeInstallation(activity, InstallationProcessController.getInstance().findInstallation(discriminator), errorHandler)
            else -> installationRouter.showInstallationInstructions(
                activity,
                device.device.serialNo
            )
        }
    }
}
