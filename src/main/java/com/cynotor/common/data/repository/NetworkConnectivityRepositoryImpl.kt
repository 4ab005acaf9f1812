/*
 * Answers connectivity queries through ConnectivityManager and WifiManager and exposes network
 * availability as an Rx stream. A single NetworkCallback feeds that stream, a PublishSubject, with
 * true on onAvailable and false on onLost. The callback is registered the first time
 * observeConnectivity is called, and every later call returns the same subject. Because a
 * PublishSubject does not replay, subscribers see only events that come after they subscribe.
 */
package com.cynotor.common.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.common.util.getCapabilitiesSafely
import com.cynotor.common.util.registerCallbackSafely
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Connection provider
 */
class NetworkConnectivityRepositoryImpl(
  private val context: Context
) : NetworkConnectivityRepository {

  private val connectionAvailableSubject = PublishSubject.create<Boolean>()

  /**
   * lazy makes registerNetworkCallback, and so the callback registration, run at most once per
   * instance.
   */
  private val connectionAvailableObservable by lazy { registerNetworkCallback() }


  private var connectionCallback: ConnectivityManager.NetworkCallback =
    object : ConnectivityManager.NetworkCallback() {

      override fun onAvailable(network: Network) {
        super.onAvailable(network)
        connectionAvailableSubject.onNext(true)
      }

      override fun onLost(network: Network) {
        super.onLost(network)
        connectionAvailableSubject.onNext(false)
      }
    }

  override fun isConnected(): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // True only when the active network's capabilities include Wi-Fi transport; no active network
    // or unreadable capabilities gives false.
    return cm.getCapabilitiesSafely(cm.activeNetwork)?.hasTransport(
      NetworkCapabilities.TRANSPORT_WIFI
    ) ?: false
  }

  override fun isWifiConnected(): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    cm.getCapabilitiesSafely(cm.activeNetwork)?.let {
      // Needs both the internet and validated capabilities, and returns false when capabilities
      // can't be read.
      return it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    return false
  }

  /**
   * Observe network connectivity
   */
  override fun observeConnectivity(): Observable<Boolean> = connectionAvailableObservable

  override fun getConnectionType(): String? {
    return try {
      val wm: WifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
      // Returns the SSID from the current connection info; a SecurityException gives null instead.
      wm.connectionInfo.ssid
    } catch (e: SecurityException) {
      null
    }
  }

  private fun registerNetworkCallback(): PublishSubject<Boolean> {
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { connectivityManager ->
      val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
      // Only networks with NET_CAPABILITY_INTERNET trigger the callback. If the service is not a
      // ConnectivityManager, nothing is registered, but the subject is still returned and never
      // emits.
      connectivityManager.registerCallbackSafely(networkRequest, connectionCallback)
    }
    return connectionAvailableSubject
  }
}
