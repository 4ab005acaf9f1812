/*
 * Handles the web app's configureThreadNetwork command by running the Thread network configuration
 * against the border router address saved earlier in the selected border router repository.
 * onReceive records the serial and replies with failure at once if no address is stored. Otherwise
 * it launches a coroutine in the injected scope that calls the configure use case with the serial,
 * the address and the registered routers. The coroutine replies with success when configure
 * returns, or with failure plus a tracked commissioning error when it throws. Every reply reads
 * its serial field from the selected device repository's password slot.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.installation.domain.model.ThreadBorderRouter
import com.cynotor.installation.domain.repository.SelectedThreadBorderRouterRepository
import com.cynotor.installation.domain.usecase.ConfigureThreadNetworkUseCase
import com.cynotor.installation.ui.wr.WifiDeviceInstallationSetup
import com.cynotor.matter.domain.usecase.TrackBridgeCommissioningErrorUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConfigureThreadNetworkCommandListener(
    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository,
    private val selectedThreadBorderRouterRepository: SelectedThreadBorderRouterRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val trackBridgeCommissioningErrorUseCase: TrackBridgeCommissioningErrorUseCase,
    private val coroutineScope: CoroutineScope,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListener<ConfigureThreadNetworkCommandListener.ConfigureThreadNetworkPayload>(
    bindWebAppMessageUseCase,
    "configureThreadNetwork",
    ConfigureThreadNetworkCommandListener.ConfigureThreadNetworkPayload::class.java
), KoinComponent {
    private val tag = "Thread"
    private val logger = Snitcher.builder().toLogcat().toFile()

    /**
     * Resolved lazily from Koin on first access rather than passed to the constructor, so the
     * lookup happens on the first configure call inside the coroutine.
     */
    private val configureThreadNetworkUseCase: ConfigureThreadNetworkUseCase by inject()

    private suspend fun configureThreadNetwork(
        deviceSerial: String,
        address: String,
        registeredBorderRouters: List<ThreadBorderRouter>
    ) {
        // Success is sent only after configure returns normally. On an exception, only a fixed
        // message is logged and tracked; the exception itself is not passed on.
        try {
            configureThreadNetworkUseCase.configure(deviceSerial, address, registeredBorderRouters)
            logger.log(tag, "Thread network configured successfully")
            sendSuccessStatus()
        } catch (e: Exception) {
            logger.log(tag, "Error configuring Thread network")
            // The failure reply goes out first, then the error is tracked.
            sendFailureStatus()
            trackConfigurationError("Error configuring Thread network")
        }
    }

    override fun onReceive(payload: ConfigureThreadNetworkPayload) {
        logger.log(tag, "Configuring Thread network")
        // Recorded before the address check, so the serial is saved even when the command fails
        // early.
        selectedWifiDeviceRepository.setBssid(payload.deviceSerial)
        val address = selectedThreadBorderRouterRepository.getAddress()
        // If no address has been set, the reply is failure. Unlike the coroutine's failure path,
        // this branch tracks no error.
        if (address == null) {
            sendFailureStatus()
            return
        }
        // The work runs in the injected scope, so onReceive returns before configuration finishes.
        // Its lifetime and dispatcher depend on the scope passed in.
        coroutineScope.launch {
            configureThreadNetwork(
                payload.deviceSerial,
                address,
                payload.registeredBorderRouters ?: emptyList()
            )
        }
    }

    /**
     * Both status helpers send to configureThreadNetworkStatus and differ only in success. The
     * serial field is read from getPassword at send time, so it reflects whatever the password
     * slot holds then.
     */
    private fun sendFailureStatus() {
        sendMessageToWebAppUseCase.sendToWebApp(
            methodName = "configureThreadNetworkStatus",
            payload = WifiDeviceInstallationSetup.ConfigureThreadNetworkStatusPayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = false
            )
        )
    }

    private fun sendSuccessStatus() {
        sendMessageToWebAppUseCase.sendToWebApp(
            methodName = "configureThreadNetworkStatus",
            payload = WifiDeviceInstallationSetup.ConfigureThreadNetworkStatusPayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = true
            )
        )
    }

    /**
     * Reports a non-fatal error at the ConfigureThreadNetwork step; the bridge serial is again the
     * password slot value.
     */
    private fun trackConfigurationError(message: String) {
        trackBridgeCommissioningErrorUseCase.track(
            bridgeSerial = selectedWifiDeviceRepository.getPassword(),
            nonFatalException = Exception(message),
            step = TrackBridgeCommissioningErrorUseCase.Step.ConfigureThreadNetwork
        )
    }

    /**
     * registeredBorderRouters may be missing from the message; onReceive turns null into an empty
     * list.
     */
    data class ConfigureThreadNetworkPayload(
        val deviceSerial: String,
        val registeredBorderRouters: List<ThreadBorderRouter>?
    )
}
