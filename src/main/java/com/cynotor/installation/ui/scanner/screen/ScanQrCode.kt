/*
 * Turns the installation scanner activity's result into a QrCodeScannerResult; the Int input is
 * ignored when the intent is built. When the result is OK, a set manual-entry flag takes
 * precedence over any scanned text. Otherwise, text starting with "MT:" is parsed as a Matter
 * setup payload, and all other text becomes a regular code. A Matter parse failure is tracked
 * through the injected use case, logged, and downgraded to a regular code. A non-OK result or null
 * text gives Invalid.
 */
package com.cynotor.installation.ui.scanner.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.VisibleForTesting
import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.ui.scanner.screen.QrCodeScannerResult.EnterManually
import com.cynotor.installation.ui.scanner.screen.QrCodeScannerResult.Invalid
import com.cynotor.installation.ui.scanner.screen.QrCodeScannerResult.MatterQrCode
import com.cynotor.installation.ui.scanner.screen.QrCodeScannerResult.RegularQrCode
import com.cynotor.matter.domain.MatterQrCodeSerialExtractor
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningErrorUseCase
import chip.setuppayload.SetupPayloadParser
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ScanQrCode : ActivityResultContract<Int, QrCodeScannerResult>(), KoinComponent {

    /**
     * Resolved lazily through Koin, so the use case is first looked up when a Matter parse fails.
     */
    private val trackMatterCommissioningErrorUseCase: TrackMatterCommissioningErrorUseCase
            by inject()

    override fun createIntent(context: Context, input: Int): Intent =
        Intent(context, InstallationScannerActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): QrCodeScannerResult {
        var installationResult: QrCodeScannerResult = Invalid
        // Any other result code, such as a cancel, returns Invalid even if the intent carries
        // extras.
        if (resultCode == Activity.RESULT_OK) {
            val scannedQRCode = intent?.getStringExtra("SCANNED_QR_CODE")

            // A null intent and a missing extra both read as false, so scanned text is then used.
            val enterManually = intent?.getBooleanExtra("ENTER_MANUALLY", false) ?: false
            installationResult = when {
                enterManually -> EnterManually
                else -> parseScannedQrCode(scannedQRCode)
            }
        }

        return installationResult
    }

    @VisibleForTesting
    internal fun parseScannedQrCode(scannedQRCode: String?): QrCodeScannerResult {
        var scannerResult: QrCodeScannerResult = Invalid
        scannedQRCode?.let {
            if (isMatterQrCode(it)) {
                // Payload parsing and serial extraction share one try, so either one throwing
                // still hands the caller the raw text as a RegularQrCode.
                scannerResult = try {
                    val matterOnboardingPayload = SetupPayloadParser().parseQrCode(it)
                    val serialNumber = MatterQrCodeSerialExtractor.extractSerialNumber(it)
                    MatterQrCode(serialNumber, matterOnboardingPayload.setupPinCode, it)
                } catch (exception: Exception) {
                    trackMatterCommissioningErrorUseCase.track(
                        exception,
                        TrackMatterCommissioningErrorUseCase.Step.ScanningQRCode,
                        null,
                    )
                    Snitcher.builder().toLogcat().logError("InstallationScannerActivity", "Could not parse matter QR code", exception)

                    RegularQrCode(it)
                }
            } else {
                scannerResult = RegularQrCode(it)
            }
        }

        return scannerResult
    }

    @VisibleForTesting
    internal fun isMatterQrCode(scannedQrCode: String): Boolean =
        Regex(pattern = "^MT:.*").matches(scannedQrCode)
}
