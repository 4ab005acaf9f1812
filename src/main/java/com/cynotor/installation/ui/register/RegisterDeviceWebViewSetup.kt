/*
 * Connects a registration web view to native flows: screen requests from the web app either go to
 * a NavigationRequestHandler method or open a QR code scanner. setUpWebView installs the request
 * handlers, and each typed request is forwarded with the host activity as source. The scanner runs
 * through an activity result launcher registered at construction. Each result is pushed to a
 * BehaviorSubject and then to the one pending callback that launchQrCodeScanner stored. When a
 * multi-admin pairing code is supplied, the scanner opens as soon as the web view is set up.
 */
package com.cynotor.installation.ui.register

import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.data.model.BridgeReplacementParams
import com.cynotor.installation.data.model.ContinueBridgeReplacementParams
import com.cynotor.installation.data.model.SACCInstallationParams
import com.cynotor.installation.data.model.SACCWifiSettingsParams
import com.cynotor.installation.ui.scanner.screen.QrCodeScannerResult
import com.cynotor.installation.ui.scanner.screen.ScanQrCode
import com.cynotor.matter.ui.helper.MatterHalfSheetNotificationBlocker
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import com.cynotor.webview.domain.model.StandardNativeScreenIdentifier
import com.cynotor.webview.ui.TadoWebView
import io.reactivex.subjects.BehaviorSubject

class RegisterDeviceWebViewSetup(
    private val activity: AppCompatActivity,
    activityResultCaller: ActivityResultCaller,
    private val navigationRequestHandler: NavigationRequestHandler,
    private val multiAdminPairingCode: String?
) {
    /**
     * Pending callback for the scan in progress. launchQrCodeScanner sets it and the result
     * callback clears it, so a second launch before a result arrives replaces the earlier
     * callback, which is then never called.
     */
    private var handleQrCodeResult: ((QrCodeScannerResult) -> Unit)? = null

    /**
     * The latest scan result, kept so a page that becomes ready later can still be sent the code.
     */
    private val scannedQrCode = BehaviorSubject.create<QrCodeScannerResult>()

    // The pending result handler is used once and then cleared
    private val scanQrCode = activityResultCaller.registerForActivityResult(ScanQrCode()) {
        // The subject is updated before the callback runs, so anything subscribed sees the result
        // even when no callback is pending.
        scannedQrCode.onNext(it)
        handleQrCodeResult?.invoke(it)
        handleQrCodeResult = null
    }

    /**
     * Returns the subject itself, so a new subscriber gets the latest result replayed at once and
     * then every later one.
     */
    fun scannedQrCode(): BehaviorSubject<QrCodeScannerResult> = scannedQrCode

    fun setUpWebView(webView: TadoWebView, handleQrCodeResult: (QrCodeScannerResult) -> Unit) {
        customizeCloseHandlersForRegisterDevice(webView, handleQrCodeResult)

        // Only the presence of the pairing code matters here; its value is not read in this class.
        if (multiAdminPairingCode != null) {
            launchQrCodeScanner(activity, handleQrCodeResult)
        }
    }

    private fun customizeCloseHandlersForRegisterDevice(
        webView: TadoWebView,
        handleQrCodeResult: (QrCodeScannerResult) -> Unit
    ) {
        webView.customizeWebAppCloseHandler(activity) {
            // The four typed bindings each forward their params to the matching
            // NavigationRequestHandler method through dispatchNavigationRequest.
            bindHandlerForType(
                RegisterDeviceScreenIdentifier.BRIDGE_REPLACEMENT,
                BridgeReplacementParams::class.java
            ) { params ->
                dispatchNavigationRequest(
                    navigationRequestHandler::navigateToBridgeReplacement,
                    params
                )
            }

            bindHandlerForType(
                RegisterDeviceScreenIdentifier.CONTINUE_BRIDGE_REPLACEMENT,
                ContinueBridgeReplacementParams::class.java
            ) { params ->
                dispatchNavigationRequest(
                    navigationRequestHandler::navigateToContinueBridgeReplacement,
                    params
                )
            }

            bindHandlerForType(
                RegisterDeviceScreenIdentifier.SACC_INSTALLATION,
                SACCInstallationParams::class.java
            ) { params ->
                dispatchNavigationRequest(
                    navigationRequestHandler::navigateToSaccInstallation,
                    params
                )
            }

            bindHandlerForType(
                RegisterDeviceScreenIdentifier.SACC_WIFI_SETTINGS,
                SACCWifiSettingsParams::class.java
            ) { params ->
                dispatchNavigationRequest(
                    navigationRequestHandler::navigateToSaccWifiSettings,
                    params
                )
            }

            bindHandlerForScreen(
                StandardNativeScreenIdentifier.QR_CODE_SCANNER
            ) {
                // Uses the web view's context, not the stored activity, for the notification
                // suppressor.
                launchQrCodeScanner(webView.context, handleQrCodeResult)
            }

            // Any screen without a registered handler is only logged
            addHandler { screenIdentifier: NativeScreenIdentifier ->
                Snitcher
                    .getInstance()
                    .logger
                    .log(Log.ERROR, "RegisterDeviceWebViewSetup", "unexpected navigation received ${screenIdentifier.name}")
            }
        }
    }

    /**
     * Supplies the stored activity as the source, so the bindings above only pass method
     * references and params.
     */
    private fun <T> dispatchNavigationRequest(
        handleNavigationRequest: (sourceActivity: AppCompatActivity, params: T) -> Unit,
        params: T
    ) {
        handleNavigationRequest(activity, params)
    }

    private fun launchQrCodeScanner(context: Context, handleQrCodeResult: (QrCodeScannerResult) -> Unit) {
        // Notification suppression is set up before the scanner opens.
        MatterHalfSheetNotificationBlocker.createSuppressor(context)

        // Stored before launch so the result callback can find it when the scan returns.
        this.handleQrCodeResult = handleQrCodeResult
        scanQrCode.launch(0)
    }
}
