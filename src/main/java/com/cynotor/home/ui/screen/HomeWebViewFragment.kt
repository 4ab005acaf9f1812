/*
 * Shows the home web app in a WebView and links it to native features. The URL comes from
 * GetHomeUrlUseCase when the fragment is constructed. In onCreate the device installation helper
 * is built and set up; once the view exists, both helpers are attached to the WebView. Alexa state
 * changes from the view model are sent to the web app as "onAlexaState" messages. When the web app
 * asks to close to the Alexa settings screen, the native bottom sheet opens instead.
 */
package com.cynotor.home.ui.screen

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.android.utils.Snitcher
import com.cynotor.assistant.alexa.ui.state.AlexaSettingsUiState
import com.cynotor.assistant.alexa.ui.viewmodel.AlexaBottomSheetViewModel
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.common.ui.errorpresenter.ErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.home.domain.usecase.GetHomeUrlUseCase
import com.cynotor.home.settings.ui.screen.MatterDeviceMultiAdminShareHelper
import com.cynotor.home.settings.ui.screen.RoomsAndDevicesDeviceInstallationHelper
import com.cynotor.home.settings.ui.screen.toAlexaStatePayload
import com.cynotor.home.ui.viewmodel.HomeWebViewViewModel
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.webview.domain.model.MeasurableEvent
import com.cynotor.webview.domain.model.MeasurableEventScreen
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import com.cynotor.webview.domain.model.StandardNativeScreenIdentifier
import com.cynotor.webview.ui.AbstractTadoWebViewFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeWebViewFragment : AbstractTadoWebViewFragment() {

    val getHomeUrlUseCase: GetHomeUrlUseCase by inject()
    val webViewAnalyticsInteractor: WebViewAnalyticsInteractor by inject()

    override var allowAlgorithmicDarkening = true
    override var allowLocalStorage = true
    override var refreshOnNetworkChange = true
    override var useStackRouter = false

    /**
     * Evaluated during construction, so it depends on getHomeUrlUseCase being declared above it; a
     * delegate declared below would not yet be initialized at this point.
     */
    override var url: String = getHomeUrlUseCase.buildHomeUrl()

    /**
     * The parameter lambda runs on first access to the view model, after construction, so
     * errorHandler (declared further down) is set by then. The same handler instance is also given
     * to the installation helper.
     */
    val homeViewModel: HomeWebViewViewModel by viewModel { parametersOf(errorHandler) }
    private val alexaViewModel: AlexaBottomSheetViewModel by activityViewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    private val permissionsInteractor: PermissionsInteractor by inject()
    private val errorHandler = LiveDataAsyncRetryErrorHandler()
    val customErrorDialogFactory: ErrorDialogFactory by inject<ErrorDialogFactory>(
        named("customErrorDialogFactory")
    )
    /**
     * Lazy because requireContext() throws until the fragment is attached.
     */
    private val errorDialogPresenter: ErrorDialogPresenter by lazy { createErrorDialogPresenter() }
    /**
     * Resolved eagerly while the fragment is being constructed, with the fragment itself as the
     * parameter.
     */
    private val matterDeviceMultiAdminShareHelper: MatterDeviceMultiAdminShareHelper =
        get { parametersOf(this) }
    /**
     * Lazy because it needs the activity, the arguments and the view model; its first access is in
     * onCreate, when these are available.
     */
    internal val roomsAndDevicesDeviceInstallationHelper: RoomsAndDevicesDeviceInstallationHelper by lazy { createDeviceInstallationHelper() }

    init {
        showCustomLoadingBar = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access creates the helper, before setupWebView later attaches it to the
        // WebView.
        roomsAndDevicesDeviceInstallationHelper.initSetups()
        webViewAnalyticsInteractor.sendTimedEvent(
            MeasurableEvent.LAUNCH_UNTIL_HOME_SHOWN_DURATION_IN_SECONDS,
            MeasurableEventScreen.HOME_SCREEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.registerLifecycleOwner(viewLifecycleOwner)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so messages
        // are sent only while the WebView exists.
        homeViewModel.alexaState.observe(viewLifecycleOwner) { alexaState ->
            webView.sendMessageToWebAppUseCase.sendToWebApp(
                "onAlexaState",
                alexaState.toAlexaStatePayload()
            )
        }
        setupWebView()
    }

    fun setupWebView() {
        with(webView) {
            settings.useWideViewPort = true
            roomsAndDevicesDeviceInstallationHelper.attachWebView(this)
            matterDeviceMultiAdminShareHelper.attachWebView(this)
            customizeWebAppCloseHandler(viewLifecycleOwner) {
                bindHandlerForScreen(StandardNativeScreenIdentifier.ALEXA_SETTINGS) {
                    // While the state is REFRESHING, a tap does nothing: no sheet and no analytics
                    // event. A null state (nothing emitted yet) is not REFRESHING, so the sheet
                    // still opens.
                    if (homeViewModel.alexaState.value != AlexaSettingsUiState.REFRESHING) {
                        alexaViewModel.showBottomSheet()
                        analyticsRepository.logAutoEvent(AutoAnalytics.AppToAppLinking.Clicked.AmazonAlexa())
                    }
                }
                // The fallback for unexpected navigation is tied to the activity's lifecycle
                customizeWebAppCloseHandler(requireActivity()) {
                    // Screen identifiers passed to this handler are only logged, with no
                    // navigation.
                    addHandler(::logUnexpectedNavigation)
                }
            }
        }
    }

    private fun createErrorDialogPresenter() = ErrorDialogPresenter(
        requireContext(),
        listOf(
            customErrorDialogFactory,
        )
    )

    /**
     * The cast throws if the hosting activity is not an AppCompatActivity. The pairing code is
     * null when the fragment has no arguments or the key is absent.
     */
    private fun createDeviceInstallationHelper() =
        RoomsAndDevicesDeviceInstallationHelper(
            activity = requireActivity() as AppCompatActivity,
            activityResultCaller = this,
            navigationRequestHandler = homeViewModel.getNavigationRequestHandler(),
            permissionsInteractor = permissionsInteractor,
            errorHandler = errorHandler,
            errorMessage = homeViewModel.getErrorMessage(),
            errorDialogPresenter = errorDialogPresenter,
            multiAdminPairingCode = arguments?.getString("MULTI_ADMIN_PAIRING_CODE")
        )

    companion object {

        // No arguments are set, so fragments made here have a null multi-admin pairing code.
        fun create(): HomeWebViewFragment {
            return HomeWebViewFragment()
        }
    }

    /**
     * Logs to logcat at ERROR level, using the identifier's name.
     */
    private fun logUnexpectedNavigation(screenIdentifier: NativeScreenIdentifier) {
        Snitcher.getInstance().toLogcat().log(
            Log.ERROR,
            "HomeWebViewFragment",
            "unexpected navigation received ${screenIdentifier.name}"
        )
    }
}
