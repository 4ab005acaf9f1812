/*
 * Wraps two ConnectivityManager calls that can throw SecurityException. Each call is retried once
 * after a failure, and if the retry also fails, the second exception goes to Snitcher instead of
 * propagating to the caller.
 */
package com.cynotor.common.util

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.cynotor.android.utils.Snitcher

import org.jetbrains.anko.doAsync

/**
 * The retry happens immediately on the calling thread. If both attempts throw, the function
 * returns null, the same result it gives when no capabilities are found.
 */
fun ConnectivityManager.getCapabilitiesSafely(network: Network?): NetworkCapabilities? {
    try {
        return getNetworkCapabilities(network)
    } catch (ex1: SecurityException) {
        try {
            // retry getting network capabilities
            return getNetworkCapabilities(network)
        } catch (ex2: SecurityException) {
            Snitcher.builder().logException("Repeatedly failed to get network capabilities", ex2)
        }
    }
    return null
}

fun ConnectivityManager.registerCallbackSafely(request: NetworkRequest, callback: NetworkCallback) {
    try {
        registerNetworkCallback(request, callback)
    } catch (ex1: SecurityException) {
        // The retry runs in the background through doAsync after a 100 ms sleep. This function
        // returns before that retry, so the caller cannot tell whether the callback was
        // registered.
        doAsync {
            // retry to register callback after small delay
            Thread.sleep(100)
            try {
                registerNetworkCallback(request, callback)
            } catch (ex2: SecurityException) {
                Snitcher.builder().logException("Repeatedly failed to register a network callback", ex2)
            }
        }
    }
}
