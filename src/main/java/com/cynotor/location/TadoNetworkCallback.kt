/*
 * Reacts to network changes to track home Wi-Fi presence. When a Wi-Fi network becomes available
 * and the interactor reports home Wi-Fi, it sends the home location and marks the device in range,
 * unless home Wi-Fi detection is enabled. When a network is lost, it rewrites the in-range flag
 * from the interactor's current answer.
 */
package com.cynotor.location

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

import com.cynotor.android.app.TadoApplication
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.getCapabilitiesSafely
import com.cynotor.homewifi.domain.interactor.HomeWifiInteractor
import com.cynotor.homewifi.domain.repository.HomeWifiRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent.getOrNull

private const val TAG = "TadoNetworkCallback"

class TadoNetworkCallback : ConnectivityManager.NetworkCallback(), KoinComponent {
    /**
     * This field is injected lazily and is read only in onLost. onAvailable instead looks the
     * repository up with getOrNull, so it tolerates a missing binding.
     */
    private val homeWifiRepository: HomeWifiRepository by inject()

    override fun onAvailable(network: Network) {
        Snitcher.start().log(TAG, "network available $network")
        val repository = getOrNull<HomeWifiRepository>(HomeWifiRepository::class.java)
        val context = TadoApplication.getContext()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getCapabilitiesSafely(network)
        // Only Wi-Fi transports count. Null capabilities or any other transport end the method
        // without logging or state changes.
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // If no HomeWifiInteractor can be resolved, isOnHomeWifi stays null and the branch
            // below is skipped.
            val isOnHomeWifi =
                (getOrNull<Any>(HomeWifiInteractor::class.java) as? HomeWifiInteractor)?.isOnHomeWifi()
            if (isOnHomeWifi == true) {
                // When detection is enabled, only a log line is written. If the repository is
                // null, the else branch runs and sends the location anyway.
                if (repository?.isHomeWifiDetectionEnabled() == true) {
                    Snitcher.start().log(
                        Log.DEBUG,
                        TAG,
                        "Last state reported as in home wifi range, location should have been sent during last report."
                    )
                } else {
                    Snitcher.start().log(Log.DEBUG, TAG, "Connected to home wifi, sending home location")
                    TadoApplication.locationManager.sendHomeLocation(TadoApplication.getContext())
                    // This call is skipped when the repository could not be resolved, but the
                    // location has already been sent.
                    repository?.setInHomeWifiRange(true)
                }
            }
        }
    }

    override fun onLost(network: Network) {
        Snitcher.start().log(TAG, "network unavailable $network")
        // The flag becomes false whenever the interactor is missing or reports that the device is
        // not on home Wi-Fi.
        homeWifiRepository.setInHomeWifiRange(
            (getOrNull<Any>(HomeWifiInteractor::class.java) as? HomeWifiInteractor)?.isOnHomeWifi() == true
        )
    }
}
