/*
 * Releases the wifi setup manager's resources on the handler's thread whenever it is invoked as a
 * function. The call returns as soon as the work is posted, and any exception from the release is
 * logged instead of rethrown.
 */
package com.cynotor.installation.domain

import android.os.Handler
import com.cynotor.android.utils.Snitcher

class DisconnectFromWifiDeviceHandler(
    private val handler: Handler,
    private val wifiSetupManager: WifiDeviceSetupManager
) : () -> Unit {
    private val logger = Snitcher.get()
    private val tag = "DisconnectFromWifi"

    override fun invoke() {
        disconnect()
    }

    fun disconnect() {
        logger.log(tag, "Disconnecting from wifi device")
        handler.post {
            try {
                wifiSetupManager.releaseResources()
            } catch (e: Exception) {
                logger.logError(tag, "Error disconnecting from wifi device", e)
            }
        }
    }
}
