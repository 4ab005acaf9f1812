package com.cynotor.platform

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.cynotor.android.utils.Snitcher
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * `scanResults` can be `null` even though the method return value is
 * marked as non-null, and reading it can throw.
 */
fun WifiManager.getScanResultsOrEmpty(): List<ScanResult> {
    try {
        return scanResults ?: emptyList()
    } catch (ex: Exception) {
        // Any exception is caught here, not only DeadSystemException. It is logged and reported,
        // and the caller gets an empty list.
        Snitcher.start().toRemote().log("DeadSystemException issue", ex)
        FirebaseCrashlytics.getInstance().recordException(ex)
        return emptyList()
    }
}
