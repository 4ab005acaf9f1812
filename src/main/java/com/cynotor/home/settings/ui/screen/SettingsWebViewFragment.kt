/*
 * Hosts the settings web app in a web view and connects it to native device setup, Matter sharing
 * and Alexa features. During onCreate the lazily built device installation helper is created and
 * its setups started; once the view exists, each Alexa state from the settings view model is
 * pushed to the web app and both helpers are attached to the web view. Close requests bound to the
 * Alexa settings screen open the activity's Alexa bottom sheet, and a further handler logs the
 * identifier it receives as unexpected navigation. The same error handler instance is given to the
 * settings view model and to the installation helper.
 */
package com.cynotor.home.settings.ui.screen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.android.utils.Snitcher
import com.cynotor.assistant.alexa.ui.state.AlexaSettingsUiState
import com.cynotor.assistant.alexa.ui.viewmodel.AlexaBottomSheetViewModel
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.ui.errorpresenter.ErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.home.settings.ui.viewmodel.SettingsWebViewViewModel
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.settings.domain.usecase.GetSettingsUrlUseCase
import com.cynotor.webview.domain.WebAppCloseHandler
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import com.cynotor.webview.domain.model.StandardNativeScreenIdentifier
import com.cynotor.webview.ui.AbstractTadoWebViewFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SettingsWebViewFragment : AbstractTadoWebViewFragment() {

    companion object {
        /**
         * A null extras bundle leaves arguments unset, so the pairing code lookup in the helper
         * factory then yields null.
         */
        fun newInstance(extras: Bundle?): SettingsWebViewFragment {
            return SettingsWebViewFragment().apply {
                extras?.let { arguments = extras }
            }
        }
    }

    val getSettingsUrlUseCase: GetSettingsUrlUseCase by inject()

    override val allowAlgorithmicDarkening: Boolean = true
    override val allowLocalStorage: Boolean = true
    override val refreshOnNetworkChange: Boolean = true
    /**
     * Evaluated during construction, which triggers the lazy injection of the use case above; the
     * URL is therefore fixed for the life of this fragment instance.
     */
    override val url: String? = getSettingsUrlUseCase.buildSettingsUrl()
    override val useStackRouter: Boolean = true

    /**
     * Scoped to this fragment and built with the same error handler the installation helper
     * receives, via getErrorHandlerScope.
     */
    val settingsViewModel by viewModel<SettingsWebViewViewModel>(ownerProducer = { this },
            parameters = { getErrorHandlerScope() })

    /**
     * Scoped to the activity, so the bottom sheet opened from here belongs to the activity rather
     * than to this fragment.
     */
    private val alexaViewModel by activityViewModel<AlexaBottomSheetViewModel>(ownerProducer = { requireActivity() })
    private val analyticsRepository: AnalyticsRepository by inject()

    private val permissionsInteractor: PermissionsInteractor by inject()

    private val errorHandler = LiveDataAsyncRetryErrorHandler()

    private val customErrorDialogFactory: ErrorDialogFactory by inject(named("customErrorDialogFactory"))
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val errorDialogPresenter: ErrorDialogPresenter by lazy { createErrorDialogPresenter() }

    /**
     * Resolved eagerly at construction with this fragment as its parameter, unlike the lazily
     * created installation helper below.
     */
    private val matterDeviceMultiAdminShareHelper: MatterDeviceMultiAdminShareHelper = get { parametersOf(this) }
    /**
     * Lazy because creation reads requireActivity, settingsViewModel and arguments, none of which
     * are usable at construction.
     */
    internal val roomsAndDevicesDeviceInstallationHelper: RoomsAndDevicesDeviceInstallationHelper by lazy { createRoomsAndDevicesDeviceInstallationHelper() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touching the helper here creates it before onViewCreated, so setupWebView later attaches
        // an already built instance.
        roomsAndDevicesDeviceInstallationHelper.initSetups()
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        with(settingsViewModel) {
            registerLifecycleOwner(viewLifecycleOwner)
            // Bound to viewLifecycleOwner, so a recreated view subscribes again and the old
            // observer stops when its view is destroyed.
            getAlexaState().observe(viewLifecycleOwner) { alexaState ->
                pushAlexaState(alexaState)
            }
        }

        setupWebView()
    }

    fun setupWebView() {
        webView.run {
            settings.useWideViewPort = true

            // Connect the device installation helper to the web view
            roomsAndDevicesDeviceInstallationHelper.attachWebView(this)

            matterDeviceMultiAdminShareHelper.attachWebView(this)

            // The close handler setup is tied to the view lifecycle, matching the observer above.
            customizeWebAppCloseHandler(viewLifecycleOwner, ::setUpWebAppCloseHandler)
        }
    }

    private fun setUpWebAppCloseHandler(webAppCloseHandler: WebAppCloseHandler) {
        with(webAppCloseHandler) {
            bindHandlerForScreen(StandardNativeScreenIdentifier.ALEXA_SETTINGS) {
                closeAlexaSettings()
            }
            // The Alexa settings screen is bound above; identifiers passed to this handler are
            // logged as unexpected navigation.
            addHandler { screenIdentifier ->
                logUnexpectedNavigation(screenIdentifier)
            }
        }
    }

    private fun closeAlexaSettings() {
        // While a refresh is already running, closing neither opens the Alexa sheet nor tracks
        // the analytics event.
        if (settingsViewModel.getAlexaState().value != AlexaSettingsUiState.REFRESHING) {
            alexaViewModel.showBottomSheet()
            analyticsRepository.logAutoEvent(AutoAnalytics.AppToAppLinking.Clicked.AmazonAlexa())
        }
    }

    private fun logUnexpectedNavigation(screenIdentifier: NativeScreenIdentifier) {
        Snitcher.getInstance()
                .logger
                .log(6, "SettingsWebViewFragment", "unexpected navigation received ${screenIdentifier.name}")
    }

    private fun createErrorDialogPresenter(): ErrorDialogPresenter = ErrorDialogPresenter(
        context = requireContext(),
        errorDialogFactory = listOf(customErrorDialogFactory),
    )

    private fun createRoomsAndDevicesDeviceInstallationHelper(): RoomsAndDevicesDeviceInstallationHelper =
        RoomsAndDevicesDeviceInstallationHelper(
            activity = requireActivity() as AppCompatActivity,
            activityResultCaller = this,
            navigationRequestHandler = settingsViewModel.getNavigationRequestHandler(),
            permissionsInteractor = permissionsInteractor,
            errorHandler = errorHandler,
            errorMessage = settingsViewModel.getErrorMessage(),
            errorDialogPresenter = errorDialogPresenter,
            multiAdminPairingCode = arguments?.getString("MULTI_ADMIN_PAIRING_CODE"),
        )

    /**
     * Wraps the shared errorHandler as Koin parameters for the view model constructor.
     */
    private fun getErrorHandlerScope() = parametersOf(errorHandler)

    private fun pushAlexaState(alexaState: AlexaSettingsUiState) {
        // Each state is converted to a payload and sent to the web app under the message name
        // onAlexaState.
        webView.sendMessageToWebAppUseCase.sendToWebApp("onAlexaState", alexaState.toAlexaStatePayload())
    }
}
