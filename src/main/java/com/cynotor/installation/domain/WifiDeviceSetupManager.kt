/*
 * Guides the phone through setting up a Wi-Fi device: it checks location requirements, joins the
 * device's access point, lists nearby networks and sends the home Wi-Fi credentials to the device.
 * Connecting starts in connectToDeviceWithLocationCheck, passes through checkLocationSettings, and
 * then takes either the broadcast-receiver path or the connectivity-manager path, as chosen by
 * shouldSkipConnectivityManager. Both paths end in completeConnection or in a timeout failure.
 * Credentials go out either through a secured local HTTP provisioning session or through the
 * installation API's addProfile call, and each route then polls until the phone is back on Wi-Fi.
 * One Handler holds every retry, timeout and poll runnable, and several methods clear it all at
 * once, so clearing it cancels unrelated pending work as well. releaseResources undoes the
 * bindings, receivers, callbacks and the Rx subscription.
 */
package com.cynotor.installation.domain

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.property.proto.ErrorCode
import app.property.proto.StaStateCode
import com.cynotor.R
import com.cynotor.android.dialogs.AlertDialogs
import com.cynotor.android.dialogs.AlertWarningDialogListener
import com.cynotor.android.entities.DeviceWifiList
import com.cynotor.android.entities.Wifi
import com.cynotor.android.installation.connectwifi.PhoneWiFiListProvider
import com.cynotor.android.installation.connectwifi.WifiAvailabilityNetworkCallback
import com.cynotor.android.installation.connectwifi.WifiBinder
import com.cynotor.android.installation.connectwifi.WifiDeviceConnectivityManager
import com.cynotor.android.installation.connectwifi.WifiPanelPresenter
import com.cynotor.android.installation.connectwifi.WifiReceiver
import com.cynotor.android.installation.connectwifi.provision.Provision
import com.cynotor.android.installation.connectwifi.provision.security.Security1
import com.cynotor.android.installation.connectwifi.provision.session.Session
import com.cynotor.android.installation.connectwifi.provision.transport.LocalNetworkHttpTransport
import com.cynotor.android.location.OnLocationSettingsChecked
import com.cynotor.android.location.WifiDeviceSetupRequirementsResolver
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.getSsid
import com.cynotor.android.utils.getWifiSsid
import com.cynotor.common.data.api.service.WR01InstallationApiService
import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.util.SpecificEventObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

/**
 * Interval between reconnection attempts on the receiver path: 10 000 ms.
 */
private const val WIFI_CONNECTIVITY_ESTABLISHMENT_TIMEOUT_MS = 10_000L
/**
 * Overall connection deadline of 30 000 ms, three retry intervals, used by both connection paths.
 */
private const val WIFI_CONNECTIVITY_ESTABLISHMENT_WITH_BINDING_TIMEOUT_MS = WIFI_CONNECTIVITY_ESTABLISHMENT_TIMEOUT_MS * 3

class WifiDeviceSetupManager(val activity: AppCompatActivity) : KoinComponent {
    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository =
        KoinJavaComponent.get(SelectedWifiDeviceRepository::class.java)
    private val wifiBinder = WifiBinder()
    private var wifiReceiverBeforeQ: WifiReceiver? = null
    private var wifiDeviceConnectivityManager: WifiDeviceConnectivityManager? = null
    /**
     * Created without a Looper argument, so it uses the Looper of the constructing thread. Every
     * delayed runnable in this class is posted here, and removeCallbacksAndMessages(null) drops
     * all of them together.
     */
    private val handler = Handler()
    /**
     * Holds the most recent Rx subscription from either loadWifiDeviceList or
     * postWifiCredentialsToWr01; releaseResources disposes it and resets it.
     */
    private var disposable: Disposable? = null
    private var networkConnectivityRepository: NetworkConnectivityRepository = getKoin().get()
    private val wifiDeviceSetupRequirementsResolver: WifiDeviceSetupRequirementsResolver = getKoin().get()
    private val wr01ApiService = getKoin().get<WR01InstallationApiService>()
    private val logger = Snitcher.builder().toFile().toRemote()
    private val tag = "WifiCommissioning"
    /**
     * Kept in a field so that observeWifiConnectivity can cancel the pending failure when a status
     * update arrives.
     */
    private var wifiConnectionTimeoutRunnable: Runnable? = null

    init {
        // observeWifiConnectivity and startWifiDeviceConnection dereference this manager with !!,
        // so they depend on it being created here whenever the skip check returns false.
        if (!shouldSkipConnectivityManager()) {
            wifiDeviceConnectivityManager = WifiDeviceConnectivityManager(activity.applicationContext)
        }
    }

    /***
     * Resolves the Security Type from the capabilities string provided by ScanResult
     * @param capabilities The capabilities string provided by ScanResult. Example: [WPA2-PSK-CCMP][ESS]
     * @return The Security Type. One of: OPEN, WEP, WPA, WPA2
     */
    private fun resolveSecurityType(capabilities: String): String {
        // Order matters because "WPA2" contains "WPA": "[WPA2-PSK-CCMP][ESS]" gives WPA2,
        // "[WPA-PSK-TKIP]" gives WPA, and "[ESS]" gives OPEN. WEP is tested first, so any string
        // that mentions WEP maps to WEP.
        return when {
            capabilities.contains("WEP") -> "WEP"
            capabilities.contains("WPA2") -> "WPA2"
            capabilities.contains("WPA") -> "WPA"
            else -> "OPEN"
        }
    }

    fun shouldSkipConnectivityManager(): Boolean {
        return false
    }

    /**
     * Connects to the internet bridge wifi access point.
     */
    fun connectToDeviceWithLocationCheck(
        deviceSerialNumber: String,
        onConnectionSuccessful: () -> Unit,
        onConnectionFailed: Function1<Exception, Unit>
    ) {
        // The serial number is stored before the empty check, so an empty value is written to the
        // repository too.
        selectedWifiDeviceRepository.setBssid(deviceSerialNumber)

        if (deviceSerialNumber.isEmpty()) {
            onConnectionFailed(Exception("Device serial number is empty"))
            return
        }
        // Only fulfilled requirements lead on to a connection attempt; missing permissions or
        // unavailable location both fail with the same exception.
        checkLocationSettings(object : OnLocationSettingsChecked {
            override fun onSettingsEnabled() {
                if (shouldSkipConnectivityManager()) {
                    connectToDeviceAccessPoint(deviceSerialNumber, onConnectionSuccessful, onConnectionFailed)
                } else {
                    startWifiDeviceConnection(onConnectionSuccessful, onConnectionFailed)
                }
            }

            override fun onSettingsDisabled() {
                onConnectionFailed(Exception("Location settings not enabled"))
            }
        })
    }

    /**
     * Validates wifi location requirements are met
     */
    fun checkLocationSettings(onCheckedCallback: OnLocationSettingsChecked) =
        wifiDeviceSetupRequirementsResolver.resolve { locationAvailability ->
            when (locationAvailability) {
                is WifiDeviceSetupRequirementsResolver.WiFiDeviceSetupRequirementsStatus.Fulfilled -> onCheckedCallback.onSettingsEnabled()
                is WifiDeviceSetupRequirementsResolver.WiFiDeviceSetupRequirementsStatus.MissingPermissions -> onCheckedCallback.onSettingsDisabled()
                is WifiDeviceSetupRequirementsResolver.WiFiDeviceSetupRequirementsStatus.LocationNotAvailable -> onCheckedCallback.onSettingsDisabled()
            }
        }

    /**
     * Checks if there is a connection to the device with the given serial number.
     * @param deviceSerialNumber The serial number of the device
     * @return True if there is a connection to the device with the given serial number, false otherwise
     * Checks if the SSID is one of the SSIDs saved in the [selectedWifiDeviceRepository].
     */
    private fun isConnectedToDevice(deviceSerialNumber: String): Boolean {
        // The connection counts only if the repository's stored password equals the given serial
        // number; after that, Wi-Fi must be enabled and the current SSID must be one the
        // repository has saved.
        if (selectedWifiDeviceRepository.getPassword() != deviceSerialNumber) {
            return false
        }

        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val currentSSID = wifiManager.getSsid()
        return wifiManager.isWifiEnabled && selectedWifiDeviceRepository.isSsidSaved(currentSSID)
    }

    private fun unregisterWifiReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That exception is swallowed, and the field is cleared so that repeated calls
        // do nothing.
        wifiReceiverBeforeQ?.let {
            try {
                activity.unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
                // The receiver may already be unregistered.
            }
        }
        wifiReceiverBeforeQ = null
    }

    /**
     * Registers a broadcast receiver for WiFi connectivity changes and binds to the Wi-Fi.
     * Retries the connection every [WIFI_CONNECTIVITY_ESTABLISHMENT_TIMEOUT_MS] milliseconds and reports a failure
     * after [WIFI_CONNECTIVITY_ESTABLISHMENT_WITH_BINDING_TIMEOUT_MS] milliseconds.
     */
    private fun connectToDeviceAccessPoint(
        deviceSerialNumber: String,
        onConnectionSuccessful: () -> Unit,
        onConnectionFailed: Function1<Exception, Unit>
    ) {
        // Drops any earlier receiver so that only one WifiReceiver is registered at a time.
        unregisterWifiReceiver()

        // On success the receiver unregisters itself, and completeConnection clears the handler,
        // which cancels both the retry loop and the timeout posted below.
        val receiver = WifiReceiver(activity, deviceSerialNumber) {
            unregisterWifiReceiver()
            completeConnection(onConnectionSuccessful)
        }
        wifiReceiverBeforeQ = receiver

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        activity.registerReceiver(receiver, intentFilter)

        val wifiManager =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.isWifiEnabled = true

        wifiBinder.bindToWiFi(activity)

        // Retry the connection every [WIFI_CONNECTIVITY_ESTABLISHMENT_TIMEOUT_MS] milliseconds
        val runnable = object : Runnable {
            override fun run() {
                // The runnable re-posts itself after each attempt. It stops only when the handler
                // is cleared by completeConnection, ensureNetworkConnected or releaseResources;
                // the timeout runnable does not remove it.
                wifiReceiverBeforeQ?.retryConnection(activity)
                handler.postDelayed(this, WIFI_CONNECTIVITY_ESTABLISHMENT_TIMEOUT_MS)
            }
        }
        handler.postDelayed(runnable, WIFI_CONNECTIVITY_ESTABLISHMENT_TIMEOUT_MS)

        // Report a failure after [WIFI_CONNECTIVITY_ESTABLISHMENT_WITH_BINDING_TIMEOUT_MS]
        wifiConnectionTimeoutRunnable = Runnable {
            // Fires at 30 000 ms unless the handler was cleared first. By then the retry runnable
            // has run at 10 000 and 20 000 ms.
            onConnectionFailed(Exception("WiFi connection timeout"))
        }
        handler.postDelayed(
            wifiConnectionTimeoutRunnable!!,
            WIFI_CONNECTIVITY_ESTABLISHMENT_WITH_BINDING_TIMEOUT_MS
        )
    }

    fun releaseResources() {
        // Undoes the bindings made by connectToDeviceAccessPoint, startWifiDeviceConnection and
        // the provisioning callbacks.
        wifiBinder.unregisterCallback()
        wifiBinder.unbindFromWifi()
        unregisterWifiReceiver()
        // Also removes the polling loops and any delayed release posted by
        // postWifiCredentialsStandard.
        handler.removeCallbacksAndMessages(null)

        if (!shouldSkipConnectivityManager()) {
            wifiDeviceConnectivityManager?.unregisterNetworkCallback()
        }

        disposable?.dispose()
        disposable = null
    }

    /***
     * Converts a list of [ScanResult] to a [DeviceWifiList]
     * @param scanResults The list of [ScanResult] to convert
     * @return The converted [DeviceWifiList]
     */
    private fun toDeviceWifiList(scanResults: List<ScanResult>): DeviceWifiList {
        // Each slot is filled at the index indexOf returns for its scan result. The returned
        // DeviceWifiList carries empty strings for its first three fields and only the converted
        // networks.
        val wifis = arrayOfNulls<Wifi>(scanResults.size)

        scanResults.forEach { scanResult ->
            val index = scanResults.indexOf(scanResult)
            wifis[index] = Wifi(
                scanResult.SSID,
                resolveSecurityType(scanResult.capabilities),
                scanResult.BSSID,
                scanResult.level
            )
        }

        return DeviceWifiList(
            "",
            "",
            "",
            wifis
        )
    }

    /**
     * Observes the connectivity to the WiFi device.
     * Cancels the pending connection timeout on every update.
     * If the device connects to the WiFi device, it calls the onConnectionSuccessful callback.
     * If the connection fails, it calls the onConnectionFailed callback.
     */
    private fun observeWifiConnectivity(
        onConnectionSuccessful: () -> Unit,
        onConnectionFailed: Function1<Exception, Unit>
    ) {
        // The observer is tied to the activity's lifecycle. Every event cancels the pending
        // timeout, including one with a null payload, which then leaves the attempt with neither
        // success nor failure.
        wifiDeviceConnectivityManager!!.getConnectionStatus()
            .observe(activity, SpecificEventObserver<EventWithData<Boolean?>> { eventWithData ->
                wifiConnectionTimeoutRunnable?.let {
                    handler.removeCallbacks(it)
                }
                when (eventWithData.payload) {
                    true -> completeConnection(onConnectionSuccessful)
                    false -> onConnectionFailed(Exception("Failed to connect to WiFi device"))
                    null -> Unit
                }
            })
    }

    /**
     * Initiates the communication with the provisioning device and sends the Wi-Fi credentials.
     */
    private fun postWifiCredentials(
        ssid: String,
        password: String?,
        deviceSerialNumber: String,
        proofOfPossession: String,
        isAC: Boolean,
        credentialsAppliedCallback: Function1<Boolean, Unit>,
        lostConnectionCallback: Function1<Exception, Unit>,
        onWifiConnectionStatusUpdated: Function1<StaStateCode, Unit>
    ) {
        // The check runs first because provisioning talks to a fixed local address that is
        // reachable only on the device's own network.
        if (!isConnectedToDevice(deviceSerialNumber)) {
            showConnectionError(
                deviceSerialNumber,
                isAC,
                lostConnectionCallback,
                Exception("Not connected to device")
            )
            return
        }

        val transport = LocalNetworkHttpTransport("192.168.1.1:80")
        val security1 = Security1(proofOfPossession)
        val session = Session(transport, security1)
        session.sessionListener = object : Session.SessionListener {
            override fun onSessionFailed(e: Exception?) {
                logger.info(tag, "WiFi provisioning: Cannot establish session")
                // A failed session reports false and then shows the error dialog, which reports a
                // lost connection only if the phone has also left the device network.
                credentialsAppliedCallback(false)
                showConnectionError(
                    deviceSerialNumber,
                    isAC,
                    lostConnectionCallback,
                    e ?: Exception("Session establishment failed")
                )
            }

            override fun onSessionEstablished() {
                logger.info(tag, "WiFi provisioning: Session Established")

                val provision = Provision(session)
                provision.provisioningListener = object : Provision.ProvisioningListener {
                    override fun OnWifiConnectionStatusUpdated(
                        newStatus: StaStateCode,
                        failedReason: ErrorCode,
                        e: Exception?
                    ) {
                        logger.info(tag, "WiFi provisioning: OnWifiConnectionStatusUpdated ${newStatus.name}")

                        logger.log(
                            android.util.Log.ERROR,
                            tag,
                            "Error when posting wifi credentials to $deviceSerialNumber reason: $failedReason"
                        )
                        // Clearing the process binding sends traffic back to the default network,
                        // and the Wi-Fi binder then binds again. This happens on every status
                        // update, before the caller sees the new status.
                        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        connectivityManager.bindProcessToNetwork(null)
                        // rebind to wifi in case we are still connected to device's access point
                        // with the binding to the earlier network.
                        wifiBinder.bindToWiFi(activity.applicationContext)
                        onWifiConnectionStatusUpdated(newStatus)
                    }

                    override fun OnProvisioningFailed(e: Exception) {
                        logger.info(tag, "WiFi provisioning: Provisioning Failed")
                        logger.toRemote()
                            .logError(
                                tag,
                                "Got exception when posting wifi credentials to $deviceSerialNumber",
                                e
                            )
                        credentialsAppliedCallback(false)
                        showConnectionError(
                            deviceSerialNumber,
                            isAC,
                            lostConnectionCallback,
                            Exception("OnProvisioningFailed", e)
                        )
                    }

                    override fun OnApplyConfigurationsSucceeded() {
                        logger.info(
                            tag,
                            "WiFi provisioning: Configurations successfully applied"
                        )
                    }

                    override fun OnApplyConfigurationsFailed() {
                        logger.info(
                            tag,
                            "WiFi provisioning: Configurations cannot be applied"
                        )
                        logger.log(
                            android.util.Log.ERROR,
                            tag,
                            "Couldn't post wifi credentials"
                        )
                        credentialsAppliedCallback(false)
                        showConnectionError(
                            deviceSerialNumber,
                            isAC,
                            lostConnectionCallback,
                            Exception("OnApplyConfigurationsFailed")
                        )
                    }
                }
                // Once configureWifi completes, the configuration is applied; both completion
                // arguments are ignored. The outcome arrives through the listener above.
                provision.configureWifi(ssid, password, { _, _ -> provision.applyConfigurations(null) })
            }
        }
        // Starts the handshake. All further progress comes through the session and provisioning
        // listeners, which is why showConnectionError switches to the UI thread.
        session.establish(null)
    }

    fun postWifiCredentialsStandard(
        ssid: String,
        password: String?,
        deviceSerialNumber: String,
        proofOfPossession: String,
        credentialsAppliedCallback: Function1<Boolean, Unit>,
        lostConnectionCallback: Function1<Exception, Unit>
    ) {
        // isAC is false here, so error dialogs use the internet-bridge-disconnected message.
        postWifiCredentials(
            ssid,
            password,
            deviceSerialNumber,
            proofOfPossession,
            false,
            credentialsAppliedCallback,
            lostConnectionCallback,
            { newStatus ->
                if (newStatus == StaStateCode.Connected) {
                    // Release the resources with a delay once the device reports a connection
                    handler.postDelayed({
                        // Release happens 5000 ms after a Connected status, which also clears any
                        // other runnable still queued on the handler.
                        releaseResources()
                    }, 5000)
                }
                // The callback is called for every status update: true only for
                // StaStateCode.Connected and false for any other state.
                credentialsAppliedCallback(newStatus == StaStateCode.Connected)
            }
        )
    }

    fun postWifiCredentialsToWr01(
        ssid: String,
        securityTypeCode: Int,
        password: String?,
        deviceSerialNumber: String,
        credentialsAppliedCallback: Function1<Boolean, Unit>,
        lostConnectionCallback: Function1<Exception, Unit>
    ) {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request is handed to WifiAvailabilityNetworkCallback, which decides when it runs.
        // The security code is sent as a decimal string and a null password as an empty string.
        WifiAvailabilityNetworkCallback(connectivityManager) {
            disposable = wr01ApiService.addProfile(
                ssid,
                securityTypeCode.toString(),
                password ?: "",
                "0",
                "main.html"
            ).subscribe({
                // After a successful response, polling starts at 5000 ms. Each pass queues the
                // next pass before checking, and ensureNetworkConnected clears that queued pass
                // once Wi-Fi is connected.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        handler.postDelayed(this, 5000)
                        ensureNetworkConnected { credentialsAppliedCallback(true) }
                    }

                }, 5000)
            }, {
                // Any error from the API call is wrapped in an Exception and reported as a lost
                // connection.
                lostConnectionCallback(Exception(it))
            })
        }
    }

    fun postWifiCredentialsViaESPProvisioning(
        ssid: String,
        password: String?,
        deviceSerialNumber: String,
        credentialsAppliedCallback: Function1<Boolean, Unit>,
        lostConnectionCallback: Function1<Exception, Unit>
    ) {
        // The serial number doubles as the proof of possession, and isAC is true, so errors show
        // the device Wi-Fi connection message.
        postWifiCredentials(
            ssid,
            password,
            deviceSerialNumber,
            deviceSerialNumber,
            true,
            credentialsAppliedCallback,
            lostConnectionCallback,
            { _ ->
                // Poll until the phone is connected to a network again
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        handler.postDelayed(this, 5000)
                        ensureNetworkConnected { credentialsAppliedCallback(true) }
                    }
                }, 5000)
            }
        )
    }

    fun loadWifiDeviceList(
        deviceWifiSSID: String,
        resultHandler: (ArrayList<Wifi>) -> Unit,
        onSubscribe: () -> Unit,
        onTerminate: () -> Unit
    ) {
        // A failed scan becomes an empty list, so resultHandler still runs with no networks. Null
        // entries and the device's own network are removed before conversion. The work runs on the
        // io scheduler and the result is delivered on the main thread.
        disposable = PhoneWiFiListProvider(activity).getWiFiList()
            .onErrorReturn {
                logger.logError(
                    tag,
                    "Error when getting the wifi list from $deviceWifiSSID",
                    it
                )
                ArrayList()
            }
            .map { excludeTadoNetworks(it.filterNotNull(), deviceWifiSSID) }
            .map { toDeviceWifiList(it) }
            .doOnSubscribe { onSubscribe() }
            .doOnTerminate { onTerminate() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { deviceWifiList ->
                resultHandler(
                    deviceWifiList?.getWifis() ?: ArrayList()
                )
            }
    }

    fun requestWifiDeviceList(
        deviceSerialNumber: String,
        resultHandler: (ArrayList<Wifi>) -> Unit,
        lostConnectionHandler: () -> Unit
    ) {
        // Without a connection to the device, only the lost-connection handler runs and no scan
        // starts.
        if (!isConnectedToDevice(deviceSerialNumber)) {
            lostConnectionHandler()
            return
        }

        val wifiManager =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The current SSID is passed as the network to exclude, so the device's own access point
        // is left out of the list.
        loadWifiDeviceList(
            wifiManager.getSsid(),
            resultHandler,
            {},
            {}
        )
    }

    private fun ensureNetworkConnected(connectedCallback: () -> Unit) {
        // While Wi-Fi is down, this pass only rebinds, and the already-queued next poll checks
        // again.
        if (!networkConnectivityRepository.isWifiConnected()) {
            wifiBinder.bindToWiFi(activity.applicationContext)
        } else {
            // Clearing the handler stops the polling loop so the callback runs once per loop; it
            // also cancels any other pending runnable.
            handler.removeCallbacksAndMessages(null)
            connectedCallback()
        }
    }

    private fun excludeTadoNetworks(
        scanResults: List<ScanResult>,
        tadoWifiSSID: String
    ): MutableList<ScanResult> {
        // Non-alphanumeric characters are stripped before the exact comparison. For example,
        // "\"Net_01\"" becomes "Net01", which matches a scan result with SSID Net01 but not one
        // with SSID Net_01.
        val tadoSSID = tadoWifiSSID.replace("[^a-zA-Z0-9]+".toRegex(), "")
        return scanResults.filterNot { it.SSID == tadoSSID }.toMutableList()
    }

    private fun showConnectionError(
        deviceSerialNumber: String, isAC: Boolean,
        lostConnectionCallback: Function1<Exception, Unit>,
        exception: Exception
    ) {
        // Closing the dialog reports the lost connection only if the phone is no longer on the
        // device network; otherwise the dialog just closes.
        val action = AlertWarningDialogListener {
            if (!isConnectedToDevice(deviceSerialNumber)) {
                lostConnectionCallback(exception)
            }
        }
        // Listener callbacks from provisioning may call this method, so the dialog is shown
        // through runOnUiThread.
        activity.runOnUiThread {
            AlertDialogs.showWarningDialog(
                activity.getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_title),
                if (isAC) activity.getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_saccWifiConnectionError) else activity.getString(
                    R.string.installation_addDevice_internetBridgeDisconnected_title
                ),
                activity.getString(R.string.installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_cancelButton),
                activity,
                action
            )
        }
    }

    private fun startWifiDeviceConnection(
        onConnectionSuccessful: () -> Unit,
        onConnectionFailed: Function1<Exception, Unit>
    ) {
        // If the phone is already on a saved device network, it succeeds at once, with no binding,
        // observer or timeout.
        if (selectedWifiDeviceRepository.isSsidSaved(activity.getWifiSsid())) {
            completeConnection(onConnectionSuccessful)
            return
        }

        // Order: ensure Wi-Fi is connected, bind, ask the connectivity manager to connect, start
        // observing, and only then post the 30 000 ms failure.
        WifiPanelPresenter.ensureWifiConnected(activity)

        wifiBinder.bindToWiFi(activity)
        wifiDeviceConnectivityManager!!.connectToTadoNetwork()

        observeWifiConnectivity(onConnectionSuccessful, onConnectionFailed)
        val runnable = Runnable {
            onConnectionFailed(Exception("WiFi connection timeout"))
        }
        wifiConnectionTimeoutRunnable = runnable
        handler.postDelayed(
            runnable,
            WIFI_CONNECTIVITY_ESTABLISHMENT_WITH_BINDING_TIMEOUT_MS
        )
    }

    private fun completeConnection(onConnectionSuccessful: () -> Unit) {
        // Clears every pending runnable first, including the retry loop and the timeout, so that
        // no failure fires after success is reported.
        handler.removeCallbacksAndMessages(null)
        onConnectionSuccessful()
    }
}
