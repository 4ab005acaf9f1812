/*
 * Queues on an Android Handler a Wi-Fi credential push whose transport depends on the payload's
 * device type. A type of exactly "WR01" uses the WR01 path, which also sends a numeric security
 * type code. Every other type uses ESP provisioning, which sends no security type. Both paths
 * report through the same applied and lost-connection callbacks.
 */
package com.cynotor.installation.domain

import android.os.Handler
import com.cynotor.android.entities.Wifi
import com.cynotor.installation.domain.model.PushWifiCredentialsModel

class SaccPushWifiCredentialsHandler(
    private val handler: Handler,
    private val wifiSetupManager: WifiDeviceSetupManager,
    private val credentialsAppliedCallback: (Boolean) -> Unit,
    private val lostConnectionCallback: (Exception) -> Unit,
) : (PushWifiCredentialsModel?) -> Unit {

    private fun pushSaccWifiCredentials(model: PushWifiCredentialsModel?) {
        // A null payload or any other deviceType, including null, fails this comparison and falls
        // through to the ESP branch, where the ssid cast then throws on a null payload.
        if (model?.deviceType == "WR01") {
            wifiSetupManager.postWifiCredentialsToWr01(
                ssid = model.ssid as String,
                securityTypeCode = Wifi.securityTypeToInt(model.securityType),
                password = model.password,
                deviceSerialNumber = model.serialNo as String,
                credentialsAppliedCallback = credentialsAppliedCallback,
                lostConnectionCallback = lostConnectionCallback
            )
        } else {
            wifiSetupManager.postWifiCredentialsViaESPProvisioning(
                ssid = model?.ssid as String,
                password = model.password,
                deviceSerialNumber = model.serialNo as String,
                credentialsAppliedCallback = credentialsAppliedCallback,
                lostConnectionCallback = lostConnectionCallback
            )
        }
    }

    fun handlePushWifiCredentials(payload: PushWifiCredentialsModel?) {
        // The branch is chosen when the queued task runs on the Handler's thread, not when invoke
        // is called.
        handler.post { pushSaccWifiCredentials(payload) }
    }

    override fun invoke(payload: PushWifiCredentialsModel?) {
        handlePushWifiCredentials(payload)
    }
}
