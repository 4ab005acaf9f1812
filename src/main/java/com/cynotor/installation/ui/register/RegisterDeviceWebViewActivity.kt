/*
 * Hosts a device-registration web view in an activity and connects it to a QR scanner, Wi-Fi
 * installation handlers and photo capture. onCreate builds the helper setups and then places the
 * web view fragment. webViewConfiguration relies on those setups, so it must not run before they
 * are assigned. A scanned result either moves the web view to another page or is sent to the web
 * app as a message once the web app reports its UI is ready. Errors from the view model and from
 * the shared error handler are both shown through one lazily created dialog presenter.
 */
package com.cynotor.installation.ui.register

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.controller.RoomController
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.errorpresenter.ErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.installation.domain.model.MatterQrCodePayload
import com.cynotor.installation.domain.model.RegularQrcodePayload
import com.cynotor.installation.ui.CapturePhoto
import com.cynotor.installation.ui.scanner.screen.QrCodeScannerResult
import com.cynotor.installation.ui.wr.WifiDeviceInstallationSetup
import com.cynotor.installation.viewmodel.register.RegisterDeviceWebViewModel
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.webview.domain.TadoWebViewUrlProvider
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.WebViewConfigurator
import com.cynotor.webview.ui.commandhandler.OnUiReadyCommandListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf

internal class RegisterDeviceWebViewActivity : AppCompatActivity(), WebViewConfigurator {

    val urlBuilder: TadoWebViewUrlProvider by inject()
    private val permissionsInteractor: PermissionsInteractor by inject()

    /**
     * One handler instance is shared three ways: it is given to the view model through Koin
     * parameters, it is given to wifiDeviceInstallationSetup, and its errorEvent is observed in
     * observeEvents.
     */
    private val errorHandler = LiveDataAsyncRetryErrorHandler()
    val viewModel: RegisterDeviceWebViewModel by viewModel { errorHandlerParameters() }

    val customErrorDialogFactory: ErrorDialogFactory by inject(named("customErrorDialogFactory"))

    private lateinit var registerDeviceWebViewSetup: RegisterDeviceWebViewSetup
    private lateinit var wifiDeviceInstallationSetup: WifiDeviceInstallationSetup

    /**
     * Created lazily on the first error, so the injected customErrorDialogFactory is resolved by
     * then.
     */
    val errorDialogPresenter by lazy { createErrorDialogPresenter() }

    private lateinit var capturePhoto: CapturePhoto

    val roomController: RoomController by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This takes the view model's navigation request handler, and retryRegistration later
        // calls retryPendingNavigation on that same handler.
        registerDeviceWebViewSetup = RegisterDeviceWebViewSetup(
            this,
            this,
            viewModel.getNavigationRequestHandler(),
            null
        )

        wifiDeviceInstallationSetup = WifiDeviceInstallationSetup(
            this,
            errorHandler
        )

        // This must be assigned before the web view is configured, because openPhotoChooser uses
        // it from the file-chooser callback.
        capturePhoto = CapturePhoto(this, permissionsInteractor)
        // registerDeviceWebViewSetup.setUp(): the setup registers its scanner launcher when it is constructed

        viewModel.registerLifecycleOwner(this)

        // The theme is set before the fragment is added, so that fragment's views inflate with it.
        setTheme(R.style.Tado_Home_Theme)
        // This runs on every onCreate, including recreation, and replaces whatever fragment is in
        // the content root under the tag "registerDevice".
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                DefaultTadoWebViewFragment.newInstance("", true),
                "registerDevice"
            )
            .commit()

        observeEvents()
    }

    override fun onPause() {
        // The refresh is started and subscribed here but not awaited, so the pause continues while
        // it runs.
        roomController.refreshData(true).subscribeCompletable()
        super.onPause()
    }

    private fun errorHandlerParameters() = parametersOf(errorHandler)

    private fun createErrorDialogPresenter() =
        ErrorDialogPresenter(this, listOf(customErrorDialogFactory))

    /**
     * Both observers cast untyped event payloads, and a payload of any other type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeEvents() {
        viewModel.getErrorMessage().observe(this, SpecificEventObserver(::handleErrorEvent))
        errorHandler.errorEvent.observe(
            this,
            SpecificEventObserver { showError((it as EventWithData<*>).payload as ErrorWithOptionalCallback) }
        )
    }

    /**
     * View model errors are shown with two callbacks: retry re-runs the pending navigation, and
     * close finishes the activity.
     */
    private fun handleErrorEvent(event: Any?) {
        val eventWithData = event as EventWithData<*>
        val d = eventWithData.payload as Throwable
        errorDialogPresenter.showError(ErrorWithOptionalCallback(d, ::retryRegistration, ::closeScreen))
        eventWithData.payload
    }

    private fun retryRegistration() {
        viewModel.getNavigationRequestHandler().retryPendingNavigation()
    }

    private fun showError(error: ErrorWithOptionalCallback) {
        errorDialogPresenter.showError(error)
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * Invalid closes the screen. EnterManually opens the manual-registration page with
     * from=QR_CODE_SCANNER. A regular code opens the native-device-scan page, and the payload
     * itself is sent later by sendQrCodeToWebApp. A Matter code is only logged.
     */
    fun handleQrCodeResult(webView: TadoWebView, result: QrCodeScannerResult) {
        when (result) {
            QrCodeScannerResult.Invalid -> finish()
            QrCodeScannerResult.EnterManually -> webView.loadUrl(
                urlBuilder.buildUrl(
                    "settings/add-device/manual-registration",
                    mapOf("from" to "QR_CODE_SCANNER")
                )
            )

            is QrCodeScannerResult.RegularQrCode -> webView.loadUrl(
                urlBuilder.buildUrl("settings/add-device/native-device-scan")
            )
            is QrCodeScannerResult.MatterQrCode -> {
                // Shouldn't ever reach this state. If this happens, something is wrong
                Snitcher.getInstance()
                    .logError(
                        "Can't handle a matter Qr code without a loaded webview",
                        Exception("Matter Qr code scanned when no webview was loaded.")
                    )
            }
        }
    }

    /**
     * The lambda receives the TadoWebView as its receiver and passes it to setUpWebView.
     */
    override val webViewConfiguration: (TadoWebView.() -> Unit) = {
        setUpWebView(this)
    }

    /**
     * The scanner callback, the Wi-Fi handlers, the UI-ready listener and the file chooser are all
     * bound to this same web view instance.
     */
    private fun setUpWebView(webView: TadoWebView) {

        registerDeviceWebViewSetup.setUpWebView(webView) { result -> // QRCodeScanned
            onQrCodeScanned(webView, result)
        }

        wifiDeviceInstallationSetup.bindWebAppHandlers(webView)

        val onUiReadyCommandListener = OnUiReadyCommandListener(webView.bindWebAppMessageUseCase)
        webView.registerCommandListener(onUiReadyCommandListener)

        // Every UI-ready emission resends the current scanned result, so a page that reloads gets
        // the code again.
        onUiReadyCommandListener.onUiReady // ui ready
            .subscribeObservable { sendQrCodeToWebApp(webView) }

        webView.setCapturePhotoOnShowFileChooser { valueCallback -> openPhotoChooser(valueCallback) }
    }

    private fun onQrCodeScanned(webView: TadoWebView, result: QrCodeScannerResult) {
        handleQrCodeResult(webView, result)
    }

    /**
     * This reads the latest value of scannedQrCode; while it is null, nothing is sent. For
     * example, a Matter result sends its serial number, passcode and onboarding payload under
     * "onMatterQrCode", while EnterManually sends RegularQrcodePayload(true) under "onQrCode".
     */
    private fun sendQrCodeToWebApp(webView: TadoWebView) {
        val result = registerDeviceWebViewSetup.scannedQrCode().value
        result?.let { qrCodeScannerResult ->
            when (qrCodeScannerResult) {
                QrCodeScannerResult.Invalid -> finish()
                QrCodeScannerResult.EnterManually -> webView.sendMessageToWebAppUseCase.sendToWebApp(
                    "onQrCode",
                    RegularQrcodePayload(true)
                )

                is QrCodeScannerResult.RegularQrCode -> webView.sendMessageToWebAppUseCase.sendToWebApp(
                    "onQrCode",
                    RegularQrcodePayload(qrCode = qrCodeScannerResult.qrCode)
                )

                is QrCodeScannerResult.MatterQrCode -> webView.sendMessageToWebAppUseCase.sendToWebApp(
                    "onMatterQrCode",
                    MatterQrCodePayload(
                        qrCodeScannerResult.serialNumber,
                        qrCodeScannerResult.passcode,
                        qrCodeScannerResult.matterOnboardingPayload
                    )
                )
            }
        }
    }

    /**
     * The activity is wrapped as an ActivityReference so capturePhoto can handle permissions, and
     * the web view's ValueCallback is passed through unchanged.
     */
    private fun openPhotoChooser(valueCallback: ValueCallback<Array<Uri>>) {
        capturePhoto.openFileChooser(ActivityOrFragmentReference.ActivityReference(this), valueCallback)
    }

}
