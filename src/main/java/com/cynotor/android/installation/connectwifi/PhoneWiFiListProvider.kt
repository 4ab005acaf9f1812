/*
 * Starts a Wi-Fi scan and returns an Observable that emits the scan result list once and then
 * completes. It emits when the system broadcasts that results are available. The scan starts as
 * soon as getWiFiList is called, but the broadcast receiver is registered only when the returned
 * Observable is subscribed. If no broadcast arrives within the timeout, the stream ends with an
 * error.
 */
package com.cynotor.android.installation.connectwifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.cynotor.android.utils.Snitcher
import com.cynotor.platform.getScanResultsOrEmpty
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit

class PhoneWiFiListProvider(private val context: Context) {
    companion object {
        private const val SCAN_TIMEOUT_MINUTES = 1L
    }

    fun getWiFiList(): Observable<List<ScanResult?>?> {
        val wifiManager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Each subscription registers its own receiver, which handles only the first broadcast and
        // then unregisters itself.
        val scanResultsObservable = Observable.create<List<ScanResult?>?> { emitter: ObservableEmitter<List<ScanResult?>?> ->
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    Snitcher.get().logger().toLogcat().log(3, "startup_debug_tag", "BroadcastReceiver PhoneWiFiListProvider onReceive")
                    emitter.onNext(wifiManager.getScanResultsOrEmpty())
                    emitter.onComplete()
                    // The outer class's context is named explicitly because the nullable onReceive
                    // parameter shadows it.
                    this@PhoneWiFiListProvider.context.unregisterReceiver(this)
                    Snitcher.get().logger().toLogcat().log(3, "startup_debug_tag", "BroadcastReceiver PhoneWiFiListProvider finished")
                }
            }, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        }
        wifiManager.startScan()
        return scanResultsObservable.timeout(SCAN_TIMEOUT_MINUTES, TimeUnit.MINUTES)
    }
}
