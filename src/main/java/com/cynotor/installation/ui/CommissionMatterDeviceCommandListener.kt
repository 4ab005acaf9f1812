/*
 * Handles the web app's commissionMatterDevice command. onReceive drops the message while the
 * injected repository already holds a device being commissioned; otherwise
 * handleCommissionMatterDeviceMessage runs in the given coroutine scope. It picks a Thread
 * operational dataset, from the active credentials of the listed border routers when any are
 * given, or the preferred dataset otherwise, and passes it with the serial number and onboarding
 * payload to the commissioning use case. The web app gets onMatterDeviceFound when the use case
 * invokes its callback, then one commissionMatterDeviceStatus, true on success or false if any
 * step threw.
 */
package com.cynotor.installation.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.logInfo
import com.cynotor.installation.domain.usecase.CommissionMatterDeviceUseCase
import com.cynotor.installation.domain.usecase.GetActiveThreadCredentialsUseCase
import com.cynotor.installation.domain.usecase.PreferredThreadOperationalDatasetUseCase
import com.cynotor.matter.domain.repository.MatterCurrentCommissioningDeviceRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shared log tag; internal so other classes in this module can log under it.
 */
internal const val MATTER_COMMISSIONING_TAG = "MatterCommissioning"

/**
 * [WebAppCommandListener] for the `commissionMatterDevice` message we receive from the web app,
 * which triggers Matter commissioning of a new device.
 */

internal class CommissionMatterDeviceCommandListener(
    private val preferredThreadOperationalDatasetUseCase: PreferredThreadOperationalDatasetUseCase,
    private val getActiveThreadCredentialsUseCase: GetActiveThreadCredentialsUseCase,
    private val coroutineScope: CoroutineScope,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListener<CommissionMatterDevicePayload>(
    bindWebAppMessageUseCase,
    "commissionMatterDevice",
    CommissionMatterDevicePayload::class.java,
), KoinComponent {

    private val logger = Snitcher.builder().toRemote().toFile()

    // region UseCases

    private val commissionMatterDeviceUseCase: CommissionMatterDeviceUseCase by inject()
    private val matterCurrentCommissioningDeviceRepository: MatterCurrentCommissioningDeviceRepository by inject()

    // endregion

    // region Messages

    private fun handleCommissionMatterDeviceMessage(payload: CommissionMatterDevicePayload) {
        // Runs off the caller so onReceive returns at once; the status reply is sent from inside
        // this coroutine.
        coroutineScope.launch {
            try {
                val tlvThreadOperationalDataset =
                    if (!payload.registeredBorderRouters.isNullOrEmpty()) {
                        getActiveThreadCredentialsUseCase.fetchActiveDataset(payload.registeredBorderRouters)
                    } else {
                        logger.log(
                            MATTER_COMMISSIONING_TAG,
                            "No registered border routers were provided. Continuing with the preferred credentials.",
                        )
                        preferredThreadOperationalDatasetUseCase()
                    }
                commissionMatterDeviceUseCase(
                    payload.serialNumber,
                    payload.matterOnboardingPayload,
                    tlvThreadOperationalDataset,
                ) {
                    // Invoked by the use case during commissioning, so this message precedes the
                    // final status.
                    sendMatterDeviceFound()
                }
                // Reached only when the dataset lookup and commissioning both returned without
                // throwing.
                sendCommissionStatus(payload.serialNumber, true)
            } catch (e: Exception) {
                // Any Exception from either the dataset lookup or commissioning ends here, so the
                // web app always gets a status.
                logger.log(MATTER_COMMISSIONING_TAG, "Commissioning failed: $e")
                sendCommissionStatus(payload.serialNumber, false)
            }
        }
    }

    // endregion

    // region ReceiveMessage

    override fun onReceive(payload: CommissionMatterDevicePayload) {
        logger.log(MATTER_COMMISSIONING_TAG, "commissionMatterDevice received for ${payload.serialNumber}")
        // This class never writes the repository, so the guard relies on whatever sets and clears
        // the current device.
        if (matterCurrentCommissioningDeviceRepository.get() != null) {
            FirebaseCrashlytics.getInstance().logInfo("Duplicated commissionMatterDevice message")
            return
        }
        handleCommissionMatterDeviceMessage(payload)
    }

    // endregion

    // region NotifyWebApp

    private fun sendCommissionStatus(serialNumber: String, success: Boolean) {
        // The status is keyed by serial number so the web app can match it to its request.
        sendMessageToWebAppUseCase.sendToWebApp(
            "commissionMatterDeviceStatus",
            CommissionMatterDeviceStatusPayload(serialNumber, success)
        )
    }

    private fun sendMatterDeviceFound() {
        sendMessageToWebAppUseCase.sendToWebApp("onMatterDeviceFound")
    }

    // endregion
}
