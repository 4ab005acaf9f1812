/*
 * Handles the web app's checkDeviceJoinedWifi command. onReceive stores the incoming serial and
 * the auth code looked up for it in the selected-device repository, then hands the serial to the
 * check use case with two callbacks. When the device is found, its address is saved for the later
 * Thread steps and a success status is sent back. When it is not, a failure status is sent and a
 * commissioning error is tracked with the use case's failure cause. Both replies read the
 * repository's password slot, so onReceive must fill it before either callback runs.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.installation.domain.repository.BorderRouterAuthCodeRepository
import com.cynotor.installation.domain.repository.SelectedThreadBorderRouterRepository
import com.cynotor.installation.domain.usecase.CheckDeviceJoinedWifiUseCase
import com.cynotor.matter.domain.usecase.TrackBridgeCommissioningErrorUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

/**
 * The base class is given the command name and the payload class, so messages with that name reach
 * onReceive as CheckDeviceJoinedWifiPayload.
 */
class CheckDeviceJoinedWifiCommandListener(
    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository,
    private val borderRouterAuthCodeRepository: BorderRouterAuthCodeRepository,
    private val checkDeviceJoinedWifiUseCase: CheckDeviceJoinedWifiUseCase,
    private val selectedThreadBorderRouterRepository: SelectedThreadBorderRouterRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val trackBridgeCommissioningErrorUseCase: TrackBridgeCommissioningErrorUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<CheckDeviceJoinedWifiCommandListener.CheckDeviceJoinedWifiPayload>(
    bindWebAppMessageUseCase,
    "checkDeviceJoinedWifi",
    CheckDeviceJoinedWifiCommandListener.CheckDeviceJoinedWifiPayload::class.java
) {

    private val tag = "Thread"
    private val logger = Snitcher.builder().toLogcat().toFile()

    /**
     * Runs when the use case reports the device. The address is kept in the selected border router
     * repository, where the configureThreadNetwork handler reads an address and replies with
     * failure if none is set.
     */
    private fun onDeviceFound(address: String) {
        selectedThreadBorderRouterRepository.setAddress(address)
        sendMessageToWebAppUseCase.sendToWebApp(
            "checkDeviceJoinedWifiStatus",
            BridgeCredentialsStatusPayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = true
            )
        )
        logger.log(tag, "Device joined WiFi")
    }

    /**
     * Runs on a miss. The web app gets success=false, and the use case's failure cause is passed
     * into the tracking step so the error report carries it.
     */
    private fun onDeviceNotFound(failureCause: CheckDeviceJoinedWifiUseCase.FailureCause) {
        sendMessageToWebAppUseCase.sendToWebApp(
            "checkDeviceJoinedWifiStatus",
            BridgeCredentialsStatusPayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success =false
            )
        )
        logger.log(tag, "Device not found")

        trackBridgeCommissioningErrorUseCase.track(
            bridgeSerial = selectedWifiDeviceRepository.getPassword(),
            nonFatalException = Exception("Couldn't find device through mDNS"),
            step = TrackBridgeCommissioningErrorUseCase.Step.CheckDeviceJoinedWiFi(
                failureCause = failureCause
            )
        )
    }

    override fun onReceive(payload: CheckDeviceJoinedWifiPayload) {
        logger.log(tag, "Checking if device ${payload.deviceSerial} joined WiFi")
        // The serial goes into the bssid slot and the auth code into the password slot. Both
        // callbacks read getPassword, so these writes must come before the use case is invoked.
        selectedWifiDeviceRepository.setBssid(payload.deviceSerial)
        selectedWifiDeviceRepository.setPassword(
            borderRouterAuthCodeRepository.get(payload.deviceSerial)
        )
        // The outcome comes back only through one of these callbacks, not as a return value.
        checkDeviceJoinedWifiUseCase(
            deviceSerial = payload.deviceSerial,
            onWifiDeviceFound = { address -> onDeviceFound(address) },
            onWifiDeviceNotFound = { failureCause -> onDeviceNotFound(failureCause) }
        )
    }

    /**
     * The web app sends only the serial, because the auth code is looked up locally from it.
     */
    data class CheckDeviceJoinedWifiPayload(
        val deviceSerial: String
    )

    /**
     * Reply body for checkDeviceJoinedWifiStatus; success tells the web app whether the device was
     * found.
     */
    data class BridgeCredentialsStatusPayload(
        val deviceSerial: String,
        val success: Boolean
    )
}
