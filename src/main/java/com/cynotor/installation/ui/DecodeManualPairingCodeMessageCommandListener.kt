/*
 * Validates a manual pairing code sent by the web app with the Matter setup payload parser and
 * always replies with exactly one onDecodeManualPairingCode message. A code that parses and yields
 * a positive setup PIN is returned as the passcode with success true; anything else gets success
 * false and a null passcode. Failures go to the commissioning error tracker under the ManualCode
 * step with the device serial, and parse exceptions are also written to the file log.
 */
package com.cynotor.installation.ui

import com.cynotor.android.utils.Snitcher
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningErrorUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener
import chip.setuppayload.SetupPayloadParser

/**
 * [WebAppCommandListener] for the `decodeManualPairingCode` message that we receive from the web
 * app when it wants us to validate and decode a manual pairing code.
 */

internal class DecodeManualPairingCodeMessageCommandListener(
    private val trackMatterCommissioningErrorUseCase: TrackMatterCommissioningErrorUseCase,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListener<DecodeManualPairingCodePayload>(
    bindWebAppMessageUseCase,
    "decodeManualPairingCode",
    DecodeManualPairingCodePayload::class.java
) {

    private val tag = "ManualPairingCode"
    private val logger = Snitcher.builder().toFile()

    // region ReceiveMessage

    override fun onReceive(payload: DecodeManualPairingCodePayload) {
        val setupPayload = try {
            // Parsing throws if the manual pairing code is not valid.
            SetupPayloadParser().parseManualEntryCode(payload.manualPairingCode)
        } catch (e: Exception) {
            trackMatterCommissioningErrorUseCase.track(
                e,
                TrackMatterCommissioningErrorUseCase.Step.ManualCode,
                payload.deviceSerial,
            )
            logger.logError(tag, "Error parsing manual pairing code", e)
            // Null routes a parse failure into the failure reply below instead of letting the
            // exception escape onReceive.
            null
        }
        // A parsed code is accepted only with a positive PIN; for example a PIN of 0 falls to the
        // failure branch.
        if (setupPayload != null && setupPayload.setupPinCode > 0) {
            sendMessageToWebAppUseCase.sendToWebApp(
                "onDecodeManualPairingCode",
                OnDecodeManualPairingCodePayload(
                    deviceSerial = payload.deviceSerial,
                    passcode = setupPayload.setupPinCode,
                    success = true,
                )
            )
        } else {
            sendMessageToWebAppUseCase.sendToWebApp(
                "onDecodeManualPairingCode",
                OnDecodeManualPairingCodePayload(
                    deviceSerial = payload.deviceSerial,
                    passcode = null,
                    success = false,
                )
            )
            // Only the parsed-but-nonpositive-PIN case is tracked here, since parse failures were
            // already tracked in the catch, so each failure is tracked once.
            if (setupPayload != null && setupPayload.setupPinCode <= 0) {
                trackMatterCommissioningErrorUseCase.track(
                    IllegalArgumentException("Decoded manual pairing code has invalid setup pin code"),
                    TrackMatterCommissioningErrorUseCase.Step.ManualCode,
                    payload.deviceSerial,
                )
            }
        }
    }

    // endregion
}
