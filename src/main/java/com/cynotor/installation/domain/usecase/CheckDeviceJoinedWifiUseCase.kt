/*
 * Checks whether a device has joined Wi-Fi: it waits until the phone reports connectivity, then
 * looks up the device's mDNS border agent service by a name built from its serial, resolves that
 * service to an address, and reports the result through one of two callbacks. invoke starts the
 * work in a coroutine and moves it to the IO dispatcher, so it returns at once and the callbacks
 * run on an IO thread. The file-level retry function does the connectivity polling.
 */
package com.cynotor.installation.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.installation.domain.AddressResolution
import com.cynotor.installation.domain.ServiceDiscovery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class CheckDeviceJoinedWifiUseCase(
    private val networkConnectivityRepository: NetworkConnectivityRepository,
    private val serviceDiscovery: ServiceDiscovery,
    private val addressResolution: AddressResolution
) {

    private val snitcher = Snitcher.builder()

    operator fun invoke(
        deviceSerial: String,
        onWifiDeviceFound: (String) -> Unit,
        onWifiDeviceNotFound: (FailureCause) -> Unit,
        timeout: Int = WIFI_DEVICE_WPS_CONNECTION_TIMEOUT_SECONDS,
    ) {
        snitcher.log(MDNS_LOOKUP_TAG, "CheckDeviceJoinedWifiUseCase.invoke()")

        // A new MainScope is created on each call, and invoke does not wait for it, so results
        // arrive only through the callbacks.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                checkDeviceJoinedWifi(
                    deviceSerial = deviceSerial,
                    onWifiDeviceNotFound = onWifiDeviceNotFound,
                    onWifiDeviceFound = onWifiDeviceFound,
                    timeout = timeout
                )
            }
        }
    }

    private suspend fun checkDeviceJoinedWifi(
        deviceSerial: String,
        onWifiDeviceNotFound: (FailureCause) -> Unit,
        onWifiDeviceFound: (String) -> Unit,
        timeout: Int,
    ) {
        snitcher.log(MDNS_LOOKUP_TAG, "checkDeviceJoinedWifi()")
        // This wait comes before the timeout argument is used and is not limited by it; if it
        // fails, discovery is never attempted.
        val isConnected = waitForWifiConnection()
        if (!isConnected) {
            onWifiDeviceNotFound(FailureCause.NoWifiConnection)
            return
        }

        try {
            // For serial "ABC" the service name searched for is "tado-ABC".
            val matterSerial = "tado-$deviceSerial"
            val serviceInfo = serviceDiscovery.discoverBorderAgent(
                targetServiceName = matterSerial,
                timeout = timeout.seconds
            )
            // Resolution gets its own timeout rather than the time left over from discovery; the
            // default of 60 becomes 60 s for discovery, then 60000 ms here.
            val resolvedService = addressResolution.resolveServiceAddress(
                serviceInfo = serviceInfo,
                timeout = timeout.seconds.inWholeMilliseconds
            )
            val address = resolvedService.host.hostAddress
            onWifiDeviceFound(address)
        } catch (e: Exception) {
            // An exception from discovery, resolution or reading the host address ends here, and
            // the cause is reported with both fields null.
            onWifiDeviceNotFound(FailureCause.DeviceFoundWithMissingData(null, null))
        }
    }

    // Polls the connectivity state up to 30 times, two seconds apart.
    private suspend fun waitForWifiConnection(): Boolean {
        return retry(
            times = 30,
            delayMillis = 2000L
        ) {
            snitcher.log(MDNS_LOOKUP_TAG, "waitForWiFiConnection...")
            networkConnectivityRepository.isConnected()
        }
    }

    /**
     * Causes passed to onWifiDeviceNotFound.
     */
    sealed class FailureCause {
        data object NoWifiConnection : FailureCause()
        data class DeviceFoundWithMissingData(
            val metadata: String?,
            val address: String?
        ) : FailureCause()

        data object Timeout : FailureCause()
    }

    companion object {
        private const val WIFI_DEVICE_WPS_CONNECTION_TIMEOUT_SECONDS = 60
    }
}

const val MDNS_LOOKUP_TAG = "WifiDeviceMdnsLookup"

/** Calls [fn] up to [times] times, waiting [delayMillis] between attempts, until it returns true. */
private suspend fun retry(times: Int, delayMillis: Long, fn: () -> Boolean): Boolean {
    // With times = 30 there are 29 tries, each followed by a 2000 ms delay, then one last try with
    // no delay, so a failed wait lasts about 58 s. If times is 1 or less, the loop body does not
    // run and fn is called once.
    repeat(times - 1) {
        if (fn()) return true
        delay(delayMillis)
    }
    return fn()
}
