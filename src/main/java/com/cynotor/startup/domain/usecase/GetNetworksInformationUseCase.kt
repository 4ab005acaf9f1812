/*
 * Builds a flat string map describing the device's networking for diagnostics: the active
 * network's link properties, one entry per known network, the selected Wi-Fi and mobile device,
 * installation state and two HTTP reachability results. getNetworkInformation calls the map
 * builders synchronously on the caller's thread, then zips two checkReachableAsync Singles that
 * run on the io scheduler. Per-network entries use the Wi-Fi and cell helpers, which read current
 * system state rather than data tied to that network.
 */
package com.cynotor.startup.domain.usecase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL

class GetNetworksInformationUseCase(
    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository,
    private val selectedMobileDeviceRepository: SelectedMobileDeviceRepository
) {
    /**
     * Returns an empty map when the active network has no link properties, for example when none
     * is active; otherwise five an_ keys with placeholder text for a missing interface name,
     * domains or proxy.
     */
    fun getLinkPropertiesInfo(context: Context): Map<String, String> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
        return linkProperties?.let { props ->
            mapOf(
                "an_name" to (props.interfaceName ?: "None"),
                "an_dns" to props.dnsServers.joinToString(", ") { it.hostAddress ?: "Unknown" },
                "an_domains" to (props.domains ?: "None"),
                "an_routes" to props.routes.joinToString(", ") { it.destination.toString() },
                "an_proxy" to (props.httpProxy?.let { "${it.host}:${it.port}" } ?: "No HTTP Proxy")
            )
        } ?: emptyMap()
    }

    /**
     * Builds a map of information about all available networks from [ConnectivityManager].
     * @param context the context used to look up system services.
     * @return a map containing information about all networks. (capabilities & other info)
     * Example: "wifi1" to "1,1,ssid,rssi,{capabilities}".
     */
    fun getAllNetworksInfo(context: Context): Map<String, String> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworks =
            connectivityManager.allNetworks

        // The counters number keys per transport in allNetworks order, e.g. two Wi-Fi networks and
        // one cellular give wifi1, wifi2, cellular1. Networks with null capabilities are dropped
        // by mapNotNull and use no number.
        var wifiCount = 0
        var cellularCount = 0
        var otherCount = 0

        return allNetworks.mapNotNull { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { caps ->
                val hasInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).toInt()
                val hasValidated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).toInt()
                val capsListString = caps.capabilitiesSummary()

                // The part before the capabilities is cut to 99 characters before closing the brace
                fun buildSignalInfo(hasInternet: Int, hasValidated: Int, capsListString: String, networkInfo: String): String {
                    // Example: internet 1, validated 0, info "x,-60", caps "A, B" gives
                    // "1,0,x,-60,{A, B}". Characters past 99 are dropped, so a value is at most
                    // 100 characters and always ends with a brace.
                    return ("$hasInternet,$hasValidated," + networkInfo + ",{$capsListString").take(99) + "}"
                }

                when {
                    // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports
                    // counts as Wi-Fi. Its SSID and RSSI come from the current Wi-Fi connection.
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        wifiCount++
                        "wifi$wifiCount" to buildSignalInfo(hasInternet, hasValidated, capsListString, "${getWifiSsid(context)},${getWifiRssi(context)}")
                    }
                    // A null level shows as "null" and a missing permission or old SDK as "-1".
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        cellularCount++
                        val cellLevel = getCellSignalLevel(context)
                        "cellular$cellularCount" to buildSignalInfo(hasInternet, hasValidated, capsListString, cellLevel.toString())
                    }
                    else -> {
                        // Other transports get an empty info part, e.g. "1,1,,{...}".
                        otherCount++
                        "other$otherCount" to buildSignalInfo(hasInternet, hasValidated, capsListString, "")
                    }
                }
            }
        }.toMap()
    }

    /**
     * Returns -1 without ACCESS_FINE_LOCATION or below API R; otherwise the level of the first
     * non-null cell info entry, or null when there is none.
     */
    fun getCellSignalLevel(context: Context): Int? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            val cellInfo = telephonyManager.allCellInfo?.asSequence()?.filterNotNull()?.map { it.cellSignalStrength }?.firstOrNull()?.level
            cellInfo
        } else -1
    }

    @Suppress("DEPRECATION")
    fun getWifiSsid(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo: WifiInfo = wifiManager.connectionInfo
        val ssidFallback = "unk"
        // The unknown-SSID placeholder becomes "unk"; any other SSID is cut to 20 characters.
        return if (wifiInfo.ssid == "<unknown ssid>") ssidFallback else {
            val ssid = wifiInfo.ssid.take(20)
            ssid
        }
    }

    fun getWifiRssi(
        context: Context
    ): Int {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo: WifiInfo = wifiManager.connectionInfo
        return wifiInfo.rssi
    }

    /**
     * Exceptions thrown while gathering the local values are logged and turned into a one-entry
     * error map, so the Single emits a map instead of failing.
     */
    fun getNetworkInformation(context: Context): Single<Map<String, String>> {
        return try {
            val linkPropertiesInfo = getLinkPropertiesInfo(context)
            val allNetworksInfo = getAllNetworksInfo(context)
            // Null and empty passwords both count as false.
            val hasSelectedWifiPassword = !selectedWifiDeviceRepository.getPassword().isNullOrEmpty()
            val selectedWifiSsid = selectedWifiDeviceRepository.getSsid()
            val installation: Installation? = InstallationProcessController.getInstance().getInstallationState().getInstallation()
            // With no selected device this yields "null null".
            val selectedDevice = "${selectedMobileDeviceRepository.getSelectedMobileDevice()?.id} ${selectedMobileDeviceRepository.getSelectedMobileDevice()?.name}"

            // If console.hosts is set, both checks use that one address. zipWith emits once both
            // checks finish; in the map sum, later maps overwrite equal keys.
            val reachabilityInfoSingle = checkReachableAsync(System.getProperty("console.hosts") ?: "https://app.heating-service.example")
                .zipWith(checkReachableAsync(System.getProperty("console.hosts") ?: "https://google.com"))  { isTadoReachable, isGoogleReachable ->
                    mapOf(
                        "tado_reachable" to isTadoReachable.toString(),
                        "ggl_reachable" to isGoogleReachable.toString(),
                        "selected_wifi" to "$hasSelectedWifiPassword,$selectedWifiSsid",
                        "installation" to installation.toString(),
                        "selectedDevice" to selectedDevice
                    ) + linkPropertiesInfo + allNetworksInfo
                }

            reachabilityInfoSingle
        } catch (exception: Exception) {
            Snitcher.getInstance().logger.logException(exception)
            Single.just(mapOf("error" to "Could not get network information, error: ${exception.message}"))
        }
    }

    /**
     * The HEAD request runs only on subscription. Only a 200 response counts as reachable; any
     * exception, including a malformed URL, is logged and gives false, so this Single never
     * errors.
     */
    fun checkReachableAsync(address: String): Single<Boolean> =
        Single.fromCallable {
            try {
                val url = FirebasePerfUrlConnection.instrument(URL(address).openConnection()) as HttpURLConnection
                url.requestMethod = "HEAD"
                url.responseCode == HttpURLConnection.HTTP_OK
            } catch (e: Exception) {
                Snitcher.getInstance().logger.logException(e)
                false
            }
        }.subscribeOn(Schedulers.io())

    // Drops the first four space-separated tokens of the capabilities' string form
    fun NetworkCapabilities.capabilitiesSummary(): String {
        val tokens = toString().split(" ")
        // Fewer than four tokens makes subList throw. The rest are joined with ", ", e.g. tokens a
        // b c d X Y give "X, Y".
        return tokens.subList(4, tokens.size).joinToString { it }
    }

    fun Boolean.toInt(): Int = if (this) 1 else 0
}
