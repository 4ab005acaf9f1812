package com.cynotor.common.util

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.NetworkRequest

/**
 * Requests the network, trying once more when the platform throws a SecurityException (a known race
 * in its permission check); a second failure is thrown.
 */
fun ConnectivityManager.requestNetworkCompat(request: NetworkRequest, callback: NetworkCallback) {
    try {
        requestNetwork(request, callback)
    } catch (ex: SecurityException) {
        requestNetwork(request, callback)
    }
}
