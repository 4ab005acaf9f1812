/*
 * Prepares an activity's device-installation web view. initSetups builds the registration, Wi-Fi
 * and photo-capture helpers and starts error observation. attachWebView then registers the Matter
 * commissioning and manual-pairing-code listeners, lets the registration setup configure the web
 * view, turns scanned QR results into web app messages and answers file-chooser requests with
 * photo capture. initSetups must run before attachWebView, because attachWebView reads lateinit
 * fields that only initSetups assigns. The activity and the result caller are held weakly and
 * dereferenced with !!, so each call assumes they are still alive.
 */
package com.cynotor.home.settings.ui.screen

import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.installation.domain.model.MatterQrCodePayload
import com.cynotor.installation.domain.model.RegularQrcodePayload
import com.cynotor.installation.domain.usecase.GetActiveThreadCredentialsUseCase
import com.cynotor.installation.domain.usecase.PreferredThreadOperationalDatasetUseCase
import com.cynotor.installation.ui.CapturePhoto
import com.cynotor.installation.ui.CommissionMatterDeviceCommandListener
import com.cynotor.installation.ui.DecodeManualPairingCodeMessageCommandListener
import com.cynotor.installation.ui.register.NavigationRequestHandler
import com.cynotor.installation.ui.register.RegisterDeviceWebViewSetup
import com.cynotor.installation.ui.scanner.screen.QrCodeScannerResult
import com.cynotor.installation.ui.wr.WifiDeviceInstallationSetup
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.koinScopeFor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.ref.WeakReference

internal class RoomsAndDevicesDeviceInstallationHelper(
    activity: AppCompatActivity,
    activityResultCaller: ActivityResultCaller,
    private val navigationRequestHandler: NavigationRequestHandler,
    private val permissionsInteractor: PermissionsInteractor,
    private val errorHandler: LiveDataAsyncRetryErrorHandler,
    private val errorMessage: LiveData<EventWithData<Throwable>>,
    private var errorDialogPresenter: ErrorDialogPresenter,
    private val multiAdminPairingCode: String?
) : KoinComponent {

    /**
     * Weak, so this helper does not keep the activity from being collected; each use unwraps it
     * with !!.
     */
    private val activity: WeakReference<AppCompatActivity> = WeakReference(activity)
    private val activityResultCaller: WeakReference<ActivityResultCaller> = WeakReference(activityResultCaller)
    private lateinit var registerDeviceWebViewSetup: RegisterDeviceWebViewSetup
    private lateinit var wifiDeviceInstallationSetup: WifiDeviceInstallationSetup
    private lateinit var capturePhoto: CapturePhoto
    private lateinit var commissionMatterDeviceCommandListener: CommissionMatterDeviceCommandListener
    private lateinit var decodeManualPairingCodeCommandListener: DecodeManualPairingCodeMessageCommandListener

    /**
     * Koin's inject is lazy, so the use case is resolved on first access, here inside
     * attachWebView.
     */
    private val getActiveThreadCredentialsUseCase: GetActiveThreadCredentialsUseCase by inject()

    private val preferredThreadOperationalDatasetUseCase: PreferredThreadOperationalDatasetUseCase by inject()

    fun attachWebView(webView: TadoWebView) {
        // Uses the activity's lifecycleScope, so coroutines started by the listener are cancelled
        // when the activity is destroyed.
        commissionMatterDeviceCommandListener = CommissionMatterDeviceCommandListener(
            preferredThreadOperationalDatasetUseCase = preferredThreadOperationalDatasetUseCase,
            getActiveThreadCredentialsUseCase = getActiveThreadCredentialsUseCase,
            coroutineScope = activity.get()!!.lifecycleScope,
            sendMessageToWebAppUseCase = webView.sendMessageToWebAppUseCase,
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply { bindToLifecycle(activity.get()!!) }
            .also { webView.registerCommandListener(it) }

        // Taken from the Koin scope tied to this web view rather than built here, then bound and
        // registered like the commissioning listener.
        decodeManualPairingCodeCommandListener = koinScopeFor(webView).get<DecodeManualPairingCodeMessageCommandListener>()
            .apply { bindToLifecycle(activity.get()!!) }
            .also { webView.registerCommandListener(it) }

        // QR scan results produced by the registration setup are forwarded to the web app through
        // sendQrCodeResult.
        registerDeviceWebViewSetup.setUpWebView(webView) { webView.sendQrCodeResult(it) }
        wifiDeviceInstallationSetup.bindWebAppHandlers(webView)

        // File-chooser requests from the page open photo capture with the activity as the caller,
        // and the result goes back through filePathCallback.
        webView.setCapturePhotoOnShowFileChooser { filePathCallback ->
            capturePhoto.openFileChooser(
                caller = ActivityOrFragmentReference.ActivityReference(activity.get()!!),
                filePathCallback = filePathCallback
            )
        }
    }

    /**
     * Both observers use the activity as lifecycle owner, so they stop when it is destroyed; each
     * call adds another pair of observers.
     */
    fun observeErrors() {
        // regular errors
        errorMessage.observe(activity.get()!!, SpecificEventObserver {
            // Retry re-runs the pending navigation and cancel finishes the activity, so this
            // dialog either repeats the failed step or leaves the screen.
            errorDialogPresenter.showError(
                error = ErrorWithOptionalCallback(
                    error = it.payload,
                    retryCallback = { navigationRequestHandler.retryPendingNavigation() },
                    cancelCallback = { activity.get()!!.finish() }
                )
            )
            it.payload
        })

        // Errors from the retry handler are shown without the navigation retry and cancel
        // callbacks used above.
        errorHandler.errorEvent.observe(activity.get()!!, SpecificEventObserver {
            errorDialogPresenter.showError(it.payload)
        })
    }

    /**
     * A regular code sends onQrCode with the code, EnterManually sends onQrCode with manual =
     * true, and a Matter code sends onMatterQrCode with serial, passcode and onboarding payload.
     */
    fun TadoWebView.sendQrCodeResult(result: QrCodeScannerResult) {
        when (result) {
            is QrCodeScannerResult.RegularQrCode -> sendMessageToWebAppUseCase.sendToWebApp(
                methodName = "onQrCode",
                payload = RegularQrcodePayload(qrCode = result.qrCode)
            )

            QrCodeScannerResult.EnterManually -> sendMessageToWebAppUseCase.sendToWebApp(
                methodName = "onQrCode",
                payload = RegularQrcodePayload(manual = true)
            )

            is QrCodeScannerResult.MatterQrCode -> sendMessageToWebAppUseCase.sendToWebApp(
                methodName = "onMatterQrCode",
                payload = MatterQrCodePayload(
                    serialNumber = result.serialNumber,
                    passcode = result.passcode,
                    matterPayload = result.matterOnboardingPayload,
                )
            )

            // An invalid scan sends nothing to the web app.
            QrCodeScannerResult.Invalid -> Unit
        }
    }

    /**
     * Must be called before attachWebView, which reads registerDeviceWebViewSetup,
     * wifiDeviceInstallationSetup and capturePhoto.
     */
    fun initSetups() {
        registerDeviceWebViewSetup = RegisterDeviceWebViewSetup(
            activity = activity.get()!!,
            activityResultCaller = activityResultCaller.get()!!,
            navigationRequestHandler = navigationRequestHandler,
            multiAdminPairingCode = multiAdminPairingCode
        )

        wifiDeviceInstallationSetup = WifiDeviceInstallationSetup(
            activity = activity.get()!!,
            errorHandler = errorHandler
        )

        capturePhoto = CapturePhoto(
            activityResultCaller = activityResultCaller.get()!!,
            permissionsInteractor = permissionsInteractor
        )

        // Observation starts here, so a caller only needs to call initSetups to get error dialogs.
        observeErrors()
    }
}
