/*
 * Connects a web-based installation flow to native Wi-Fi device setup. bindWebAppHandlers installs
 * a close-navigation handler and ten command listeners on a web view. Each listener pairs a domain
 * handler with callbacks that turn results into named messages sent back to the web app. One group
 * serves SACC devices and scans networks from the phone. The other serves Wi-Fi devices: it scans
 * from the device itself, registers the device, checks whether it joined Wi-Fi and configures a
 * Thread network. All listeners share one WifiDeviceSetupManager, one main-looper Handler and the
 * injected repositories, and each is bound to the activity lifecycle before it is registered.
 */
package com.cynotor.installation.ui.wr

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cynotor.android.entities.Wifi
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.AcInstallation
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandler
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.home.settings.ui.SettingsWebViewDestinations
import com.cynotor.installation.domain.ConnectToWifiDeviceHandler
import com.cynotor.installation.domain.DisconnectFromWifiDeviceHandler
import com.cynotor.installation.domain.LoadWifiNetworksFromDeviceHandler
import com.cynotor.installation.domain.LoadWifiNetworksFromPhoneHandler
import com.cynotor.installation.domain.PushWifiCredentialsHandler
import com.cynotor.installation.domain.SaccPushWifiCredentialsHandler
import com.cynotor.installation.domain.WifiDeviceSetupManager
import com.cynotor.installation.domain.model.WiFiNetwork
import com.cynotor.installation.domain.repository.BorderRouterAuthCodeRepository
import com.cynotor.installation.domain.repository.SelectedThreadBorderRouterRepository
import com.cynotor.installation.domain.usecase.CheckDeviceJoinedWifiUseCase
import com.cynotor.installation.domain.usecase.GetSelectedDeviceProofOfPossessionUseCase
import com.cynotor.installation.domain.usecase.ScanWifiNetworksFromWifiDeviceUseCase
import com.cynotor.installation.ui.wr.commandhandler.CheckDeviceJoinedWifiCommandListener
import com.cynotor.installation.ui.wr.commandhandler.ConfigureThreadNetworkCommandListener
import com.cynotor.installation.ui.wr.commandhandler.ConnectToSaccDeviceCommandListener
import com.cynotor.installation.ui.wr.commandhandler.ConnectToWifiDeviceCommandListener
import com.cynotor.installation.ui.wr.commandhandler.DisconnectFromWifiDeviceCommandListener
import com.cynotor.installation.ui.wr.commandhandler.LoadWifiNetworksCommandListener
import com.cynotor.installation.ui.wr.commandhandler.LoadWifiNetworksFromWifiDeviceCommandListener
import com.cynotor.installation.ui.wr.commandhandler.PushWifiCredentialsToDeviceCommandListener
import com.cynotor.installation.ui.wr.commandhandler.PushWifiCredentialsToSaccDeviceCommandListener
import com.cynotor.installation.ui.wr.commandhandler.RegisterDeviceCommandListener
import com.cynotor.matter.domain.usecase.TrackBridgeCommissioningErrorUseCase
import com.cynotor.webview.domain.model.DeviceDetailsParams
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import com.cynotor.webview.domain.model.StandardNativeScreenIdentifier
import com.cynotor.webview.ui.TadoWebView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList

/**
 * The activity is the lifecycle owner for every listener, the context for WifiDeviceSetupManager
 * and the screen finished on navigation. The error handler is used only when resuming a SACC
 * installation. KoinComponent lets the `by inject()` fields below resolve from the Koin graph.
 */
class WifiDeviceInstallationSetup(
    private val activity: AppCompatActivity,
    private val errorHandler: AsyncRetryErrorHandler,
) : KoinComponent {

    /**
     * Log lines from this class go both to logcat and to the remote sink, and all of them use the
     * tag below.
     */
    private val logger = Snitcher.builder().toLogcat().toRemote()
    private val tag = "WifiDeviceInstallation"

    /**
     * One Handler on the main looper is passed to every domain handler built in the bind methods,
     * so they all share the same main-thread queue.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * `by inject()` resolves lazily on first access, so these dependencies must be available in
     * the Koin graph by the time bindWebAppHandlers runs.
     */
    private val scanWifiNetworksFromWifiDeviceUseCase: ScanWifiNetworksFromWifiDeviceUseCase by inject()

    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository by inject()
    private val checkDeviceJoinedWifiUseCase: CheckDeviceJoinedWifiUseCase by inject()
    private val selectedThreadBorderRouterRepository: SelectedThreadBorderRouterRepository by inject()
    private val settingsWebViewDestinations: SettingsWebViewDestinations by inject()
    /**
     * Created eagerly with the activity. This single instance is shared by both connect handlers,
     * the phone scan, both credential pushes and the disconnect handler, so the SACC and Wi-Fi
     * flows act on the same manager state.
     */
    private val wifiSetupManager = WifiDeviceSetupManager(activity)
    private val selectedDeviceProofOfPossessionUseCase: GetSelectedDeviceProofOfPossessionUseCase by inject()
    private val borderRouterAuthCodeRepository: BorderRouterAuthCodeRepository by inject()
    private val trackBridgeCommissioningErrorUseCase: TrackBridgeCommissioningErrorUseCase by inject()

    /**
     * WEB_APP_HANDLER_* names are messages the web app sends to native code, and JS_METHOD_* names
     * are methods native code calls in the web app. A mismatch with the web app's names silently
     * breaks that message.
     */
    companion object {
        // mesages from web app
        const val WEB_APP_HANDLER_LOAD_WIFI_NETWORKS = "loadWifiNetworksFromWifiDevice"
        const val WEB_APP_HANDLER_REGISTER_DEVICE = "registerDevice"

        // mesages to web app
        const val JS_METHOD_WIFI_NETWORK_LIST = "onWifiNetworkList"

        // messages from web app
        const val WEB_APP_HANDLER_CONNECT_TO_WIFI_DEVICE = "connectToWifiDevice"
        const val WEB_APP_HANDLER_PUSH_WIFI_DEVICE_CREDENTIALS = "pushWifiCredentialsToDevice"
        const val WEB_APP_HANDLER_DISCONNECT_FROM_WIFI_DEVICE = "disconnectFromWifiDevice"

        // messages to webapp
        const val JS_METHOD_CONNECT_TO_WIFI_DEVICE_STATE = "connectToWifiDeviceState"
        const val JS_METHOD_DEVICE_WIFI_CREDENTIALS_STATUS = "wifiDeviceCredentialsStatus"
        const val JS_METHOD_WIFI_NETWORKS = "wifiNetworks"

        // messages to webapp SACC
        const val JS_METHOD_CONNECT_TO_SACC_DEVICE_STATE = "connectToSaccDeviceState"
        const val JS_METHOD_SACC_WIFI_CREDENTIALS_STATUS = "saccWifiCredentialsStatus"

        // messages from webapp SACC
        const val WEB_APP_HANDLER_CONNECT_TO_SACC_DEVICE = "connectToSaccDevice"
        // The SACC flow and the Wi-Fi device flow load networks under different message names,
        // which is how the two scans are told apart.
        const val WEB_APP_HANDLER_SACC_LOAD_WIFI_NETWORKS = "loadWifiNetworks"
        const val WEB_APP_HANDLER_PUSH_WIFI_SACC_CREDENTIALS = "pushWifiCredentialsToSaccDevice"

        // joined wifi check and thread network messages
        const val WEB_APP_HANDLER_CHECK_DEVICE_JOINED_WIFI = "checkDeviceJoinedWifi"
        const val JS_METHOD_CHECK_DEVICE_JOINED_WIFI_STATUS = "checkDeviceJoinedWifiStatus"
        const val JS_METHOD_CONFIGURE_THREAD_NETWORK = "configureThreadNetwork"
        const val JS_METHOD_CONFIGURE_THREAD_NETWORK_STATUS = "configureThreadNetworkStatus"
    }

    /**
     * Every status payload in this class reads deviceSerial from
     * selectedWifiDeviceRepository.getPassword() at send time. The reply therefore carries whatever
     * value the repository holds at that moment.
     */
    private fun sendWifiConnected(webView: TadoWebView) {
        // Success and failure share JS_METHOD_CONNECT_TO_WIFI_DEVICE_STATE, so the web app can
        // only tell them apart by the success flag.
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_WIFI_DEVICE_STATE,
            ConnectToDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = true
            )
        )
    }

    /**
     * Sends the failure first, then records a tracking event for the ConnectToWiFi step with the
     * same serial value and the exception.
     */
    private fun sendWifiConnectionFailed(webView: TadoWebView, it: Exception) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_WIFI_DEVICE_STATE,
            ConnectToDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = false
            )
        )
        // Of this class's helpers, only the three Wi-Fi failure paths call the tracking use case,
        // and each passes a different Step.
        trackBridgeCommissioningErrorUseCase.track(
            selectedWifiDeviceRepository.getPassword(), it, TrackBridgeCommissioningErrorUseCase.Step.ConnectToWiFi
        )
    }

    /**
     * Used when the phone-side scan loses connection. It reports on the SACC connect-state
     * channel, not on the network-list channel.
     */
    private fun sendSaccStateFailed(webView: TadoWebView) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_SACC_DEVICE_STATE,
            ConnectToSaccDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = false
            )
        )
    }

    /**
     * Sends networks from the phone scan (Wifi entities) under JS_METHOD_WIFI_NETWORKS, while the
     * device scan uses a different method name and model.
     */
    private fun sendWifiNetworks(webView: TadoWebView, networks: ArrayList<Wifi>) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_WIFI_NETWORKS,
            WifiNetworksPayload(networks)
        )
    }

    /**
     * Sends networks scanned by the device itself (the WiFiNetwork model) under
     * JS_METHOD_WIFI_NETWORK_LIST.
     */
    private fun sendWifiNetworkList(webView: TadoWebView, networks: ArrayList<WiFiNetwork>) {
        logger.log(tag, "networks loaded")
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_WIFI_NETWORK_LIST,
            ScanWiFiNetworksPayload(networks)
        )
    }

    /**
     * Unlike the Wi-Fi connect failure, a SACC connect failure is reported to the web app only and
     * records no tracking event.
     */
    private fun sendSaccConnectionFailed(webView: TadoWebView, it: Exception) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_SACC_DEVICE_STATE,
            ConnectToSaccDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = false
            )
        )
    }

    /**
     * Success reuses the same SACC state channel and payload type as the three SACC failure
     * helpers, with success = true.
     */
    private fun sendSaccConnected(webView: TadoWebView) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_SACC_DEVICE_STATE,
            ConnectToSaccDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = true
            )
        )
    }

    /**
     * A lost connection during a SACC credential push shows up to the web app as a plain SACC
     * connect-state failure.
     */
    private fun sendSaccConnectionLost(webView: TadoWebView, it: Exception) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_SACC_DEVICE_STATE,
            ConnectToSaccDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = false
            )
        )
    }

    /**
     * `success` is passed through as-is from SaccPushWifiCredentialsHandler's
     * credentialsAppliedCallback.
     */
    private fun sendSaccCredentialsStatus(webView: TadoWebView, success: Boolean) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_SACC_WIFI_CREDENTIALS_STATUS,
            SaccWifiCredentialsStatusPayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = success
            )
        )
    }

    /**
     * `success` comes from PushWifiCredentialsHandler's credentialsAppliedCallback, and the same
     * value is logged after the message is sent.
     */
    private fun sendDeviceWifiCredentialsStatus(webView: TadoWebView, success: Boolean) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_DEVICE_WIFI_CREDENTIALS_STATUS,
            DeviceWifiCredentialsStatusPayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = success
            )
        )
        logger.log(tag, "PushWifiCredentialsHandler success = $success")
    }

    /**
     * A lost connection during the Wi-Fi credential push is reported on the connect-state channel,
     * not the credential-status channel, and tracked under Step.PushWiFiCredentials.
     */
    private fun handlePushConnectionLost(webView: TadoWebView, it: Exception) {
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_WIFI_DEVICE_STATE,
            ConnectToDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = false
            )
        )
        trackBridgeCommissioningErrorUseCase.track(
            selectedWifiDeviceRepository.getPassword(), it, TrackBridgeCommissioningErrorUseCase.Step.PushWiFiCredentials
        )
        logger.log(tag, "PushWifiCredentialsHandler connection lost")
    }

    /**
     * Sends the same failure payload as a connect failure; only the tracking step
     * (ScanWiFiNetworks) differs. For example, losing the device mid-scan gives the web app
     * success = false for the selected serial.
     */
    private fun handleScanConnectionLost(webView: TadoWebView, it: Exception) {
        logger.log(tag, "lost connection")
        webView.sendMessageToWebAppUseCase.sendToWebApp(
            methodName = JS_METHOD_CONNECT_TO_WIFI_DEVICE_STATE,
            ConnectToDeviceStatePayload(
                deviceSerial = selectedWifiDeviceRepository.getPassword(),
                success = false
            )
        )
        trackBridgeCommissioningErrorUseCase.track(
            selectedWifiDeviceRepository.getPassword(), it, TrackBridgeCommissioningErrorUseCase.Step.ScanWiFiNetworks
        )

    }

    /**
     * Close target for DEVICE_DETAILS; only deviceSerial from the params is used.
     */
    private fun handleDeviceDetailsNavigation(deviceDetailsParams: DeviceDetailsParams) {
        openDeviceSettings(deviceSerial = deviceDetailsParams.deviceSerial)
    }

    /**
     * Order matters: the installation controller is reset first, then device details open for the
     * serial, then this activity finishes so the installation screen leaves the back stack.
     */
    fun openDeviceSettings(deviceSerial: String) {
        InstallationProcessController.getInstance().reset()

        settingsWebViewDestinations.openDeviceDetails(activity, deviceSerial)

        activity.finish()
    }


    private fun handleSaccNavigation(params: DeviceDetailsParams) {
        resumeSaccInstallation(params.deviceSerial)
    }

    /**
     * Resets the controller and then resumes the unfinished installation whose devices include
     * this serial.
     */
    fun resumeSaccInstallation(deviceSerial: String) {
        InstallationProcessController.getInstance().reset()
        // the unfinished installation that contains the device with this serial
        val acInstallation = InstallationProcessController.getInstance().getInstallationManager()
            .getUnfinishedInstallations().firstOrNull {
                // orEmpty treats a null device list as having no devices, and firstOrNull keeps
                // the first match in list order. For example, if serial "X" is in the second and
                // third installations, the second is chosen; if none match, null is passed to
                // resumeInstallation. The cast `as AcInstallation?` throws if a match is a
                // different installation type.
                it.devices.orEmpty().any { it.serialNo == deviceSerial }
            } as AcInstallation?

        InstallationProcessController.getInstance().resumeInstallation(activity, acInstallation, errorHandler)
    }

    /**
     * No navigation happens and the activity stays open. The screen name is logged and also
     * reported as an IllegalStateException through the Snitcher singleton.
     */
    private fun handleUnexpectedNavigation(screenIdentifier: NativeScreenIdentifier) {
        logger.log(tag, "unexpected navigation received ${screenIdentifier.name}")
        Snitcher.getInstance().logException(IllegalStateException("$tag: unexpected navigation received ${screenIdentifier.name}"))
    }

    /**
     * Registers the close handler, then the SACC listeners, then the Wi-Fi listeners. Both groups
     * are always installed on the same web view, whatever the device type.
     */
    fun bindWebAppHandlers(webView: TadoWebView) {
        registerWebAppCloseHandler(webView)
        bindSaccListeners(webView)
        bindWifiListeners(webView)
    }


    /**
     * This ConnectToWifiDeviceHandler is a separate instance from the Wi-Fi one, though both wrap
     * the same wifiSetupManager. They differ only in which state channel their callbacks report
     * to.
     */
    private fun bindSaccListeners(webView: TadoWebView) {
        //SACC specific
        val connectToWifiDeviceHandler = ConnectToWifiDeviceHandler(
            mainThreadHandler,
            wifiSetupManager,
            onConnectionSuccessful = {
                sendSaccConnected(webView)
            },
            onConnectionFailed = {
                sendSaccConnectionFailed(webView, it)
            }
        )
        // Every listener follows the same two steps: bind to the activity lifecycle, then register
        // with the web view.
        ConnectToSaccDeviceCommandListener(
            connectToWifiDeviceHandler,
            webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }

        // Scans from the phone via wifiSetupManager. Results go out as WifiNetworksPayload, and a
        // lost connection goes out as a SACC state failure.
        LoadWifiNetworksCommandListener(
            loadWifiNetworksFromPhoneHandler = LoadWifiNetworksFromPhoneHandler(
                mainThreadHandler,
                wifiSetupManager,
                resultsHandler = {
                    sendWifiNetworks(webView, it)
                },
                lostConnectionHandler = {
                    sendSaccStateFailed(webView)
                }
            ),
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(activity)
            webView.registerCommandListener(this)
        }

        // Push outcomes go to the SACC credential-status channel, and a lost connection goes to
        // the SACC connect-state channel.
        PushWifiCredentialsToSaccDeviceCommandListener(
            saccPushWifiCredentialsHandler = SaccPushWifiCredentialsHandler(
                mainThreadHandler,
                wifiSetupManager,
                credentialsAppliedCallback = {
                    sendSaccCredentialsStatus(webView, it)
                },
                lostConnectionCallback = {
                    sendSaccConnectionLost(webView, it)
                }
            ),
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }
    }

    private fun bindWifiListeners(webView: TadoWebView) {
        // Gets no send callback from this class. It shares the same repository instances that
        // CheckDeviceJoinedWifiCommandListener reads later.
        RegisterDeviceCommandListener(
            selectedWifiDeviceRepository = selectedWifiDeviceRepository,
            borderRouterAuthCodeRepository = borderRouterAuthCodeRepository,
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase,
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }

        // Callbacks report on the Wi-Fi connect-state channel and track failures under the
        // ConnectToWiFi step.
        val connectToWifiDeviceHandler = ConnectToWifiDeviceHandler(
            mainThreadHandler,
            wifiSetupManager,
            onConnectionSuccessful = {
                sendWifiConnected(webView)
            },
            onConnectionFailed = {
                sendWifiConnectionFailed(webView, it)
            }
        )
        ConnectToWifiDeviceCommandListener(
            connectToWifiDeviceHandler,
            webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }

        // Scans through the device use case instead of wifiSetupManager. Results are copied into a
        // new ArrayList because ScanWiFiNetworksPayload requires one. The proof-of-possession use
        // case is passed as the last positional argument.
        LoadWifiNetworksFromWifiDeviceCommandListener(
            loadWifiNetworksFromDeviceHandler = LoadWifiNetworksFromDeviceHandler(
                mainThreadHandler,
                scanWifiNetworksFromWifiDeviceUseCase,
                resultsHandler = {
                    sendWifiNetworkList(webView, ArrayList(it))
                },
                lostConnectionHandler = {
                    handleScanConnectionLost(webView, it)
                },
                selectedDeviceProofOfPossessionUseCase,
            ),
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }

        // Takes the same proof-of-possession use case as the device scan, alongside the shared
        // wifiSetupManager.
        PushWifiCredentialsToDeviceCommandListener(
            pushWifiCredentialsHandler = PushWifiCredentialsHandler(
                mainThreadHandler,
                wifiSetupManager,
                credentialsAppliedCallback = {
                    sendDeviceWifiCredentialsStatus(webView, it)
                },
                lostConnectionCallback = {
                    handlePushConnectionLost(webView, it)
                },
                selectedDeviceProofOfPossessionUseCase
            ),
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }

        // No callbacks are given, so this class sends nothing back to the web app after a
        // disconnect.
        DisconnectFromWifiDeviceCommandListener(
            disconnectFromWifiDeviceHandler = DisconnectFromWifiDeviceHandler(
                mainThreadHandler,
                wifiSetupManager
            ),
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }

        // Receives the send and tracking use cases directly, so its status messages are sent from
        // inside the listener rather than through this class's helpers.
        CheckDeviceJoinedWifiCommandListener(
            selectedWifiDeviceRepository = selectedWifiDeviceRepository,
            borderRouterAuthCodeRepository = borderRouterAuthCodeRepository,
            checkDeviceJoinedWifiUseCase = checkDeviceJoinedWifiUseCase,
            selectedThreadBorderRouterRepository = selectedThreadBorderRouterRepository,
            sendMessageToWebAppUseCase = webView.sendMessageToWebAppUseCase,
            trackBridgeCommissioningErrorUseCase = trackBridgeCommissioningErrorUseCase,
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }

        // The only listener here given a coroutine scope. activity.lifecycleScope cancels its work
        // when the activity is destroyed.
        ConfigureThreadNetworkCommandListener(
            selectedWifiDeviceRepository = selectedWifiDeviceRepository,
            selectedThreadBorderRouterRepository = selectedThreadBorderRouterRepository,
            sendMessageToWebAppUseCase = webView.sendMessageToWebAppUseCase,
            trackBridgeCommissioningErrorUseCase = trackBridgeCommissioningErrorUseCase,
            coroutineScope = activity.lifecycleScope,
            bindWebAppMessageUseCase = webView.bindWebAppMessageUseCase
        ).apply {
            bindToLifecycle(
                lifecycleOwner = activity
            )
            webView.registerCommandListener(this)
        }
    }

    /**
     * Public so the close handler can be installed without also binding the command listeners.
     */
    fun registerWebAppCloseHandler(webView: TadoWebView) {
        webView.customizeWebAppCloseHandler(activity) {
            // The customization lambda's receiver is the close handler; aliasing it keeps the
            // bindings below readable.
            val closeHandler = this

            // route the web app's close navigation to the matching native screen
            closeHandler.bindHandlerForType(
                StandardNativeScreenIdentifier.DEVICE_DETAILS,
                DeviceDetailsParams::class.java,
            ) {
                handleDeviceDetailsNavigation(it)
            }

            // The SACC target reuses DeviceDetailsParams and reads only its deviceSerial to look
            // up the unfinished installation.
            closeHandler.bindHandlerForType(
                StandardNativeScreenIdentifier.NATIVE_SACC_INSTALLATION,
                DeviceDetailsParams::class.java,
            ) {
                handleSaccNavigation(it)
            }

            // Registered after the two typed bindings. It receives a NativeScreenIdentifier and
            // passes it to handleUnexpectedNavigation, which only logs.
            closeHandler.addHandler {
                handleUnexpectedNavigation(it)
            }

        }
    }

    /**
     * Built only by sendDeviceWifiCredentialsStatus for the Wi-Fi device credential-status
     * message.
     */
    data class DeviceWifiCredentialsStatusPayload(
        val deviceSerial: String,
        val success: Boolean,
    )

    /**
     * Shared by the SACC success helper and all three SACC failure helpers; only `success` varies.
     */
    data class ConnectToSaccDeviceStatePayload(
        val deviceSerial: String,
        val success: Boolean,
    )

    data class SaccWifiCredentialsStatusPayload(
        val deviceSerial: String,
        val success: Boolean,
    )

    /**
     * Wraps networks from the phone-side SACC scan.
     */
    data class WifiNetworksPayload(
        val networks: ArrayList<Wifi>,
    )

    /**
     * Wraps networks scanned by the Wi-Fi device itself.
     */
    data class ScanWiFiNetworksPayload(
        val networks: ArrayList<WiFiNetwork>,
    )

    /**
     * Shared by the Wi-Fi connect success and by the connect, scan and push failures, which the
     * web app cannot tell apart by payload.
     */
    data class ConnectToDeviceStatePayload(
        val deviceSerial: String,
        val success: Boolean,
    )

    /**
     * hasJoinedExistingNetwork defaults to false, so any construction that omits it reports false.
     */
    data class ConfigureThreadNetworkStatusPayload(
        val deviceSerial: String,
        val success: Boolean,
        val hasJoinedExistingNetwork: Boolean = false,
    )
}
