/*
 * Queues on an Android Handler a task that logs the attempt and then sends the payload's SSID,
 * password and serial number to the device. The selected device's proof of possession is sent
 * along, and the outcome comes back as a Boolean or an Exception through the injected callbacks.
 */
package com.cynotor.installation.domain

import android.os.Handler
import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.domain.model.PushWifiCredentialsModel
import com.cynotor.installation.domain.usecase.GetSelectedDeviceProofOfPossessionUseCase

class PushWifiCredentialsHandler(
    private val handler: Handler,
    private val wifiSetupManager: WifiDeviceSetupManager,
    private val credentialsAppliedCallback: (Boolean) -> Unit,
    private val lostConnectionCallback: (Exception) -> Unit,
    private val getSelectedDeviceProofOfPossessionUseCase: GetSelectedDeviceProofOfPossessionUseCase,
) : (PushWifiCredentialsModel?) -> Unit {

    private fun pushWifiCredentials(model: PushWifiCredentialsModel?) {
        Snitcher.start().toLogcat().toRemote().log(
            "PushWifiCredentials",
            "Pushing wifi credentials to device"
        )
        // The proof of possession is read when the queued task runs. The ssid and serialNo casts
        // throw on null inside that task, and once the first cast succeeds, model is known to be
        // non-null, so model.password compiles without a safe call.
        wifiSetupManager.postWifiCredentialsStandard(
            model?.ssid as String,
            model.password,
            model.serialNo as String,
            getSelectedDeviceProofOfPossessionUseCase.getProofOfPossession(),
            credentialsAppliedCallback,
            lostConnectionCallback
        )
    }

    fun handlePushWifiCredentials(payload: PushWifiCredentialsModel?) {
        // The logging and the push both run later on the Handler's thread, so invoke returns
        // without waiting.
        handler.post { pushWifiCredentials(payload) }
    }

    override fun invoke(payload: PushWifiCredentialsModel?) {
        handlePushWifiCredentials(payload)
    }
}
