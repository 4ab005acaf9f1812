/*
 * Checks whether the current wifi SSID is saved in the selected-device repository. If it is not,
 * doAfter runs at once. If it is, the use case removes the app's network suggestion for that SSID,
 * waits, and checks again, retrying on failure. Meanwhile a connectivity receiver calls doAfter
 * once the device is online through other wifi or cellular. An independent 30 s timer and the
 * retry error path both show a single shared dialog that leads to the internet connectivity panel.
 * The caller owns the disposables through its CompositeDisposable and should call release to
 * dismiss the dialog and unregister the receiver.
 */
package com.cynotor.startup.domain.usecase

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.common.util.findActivity
import com.cynotor.common.util.getCapabilitiesSafely
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EnsureNotConnectedToSACCWiFiUseCase(
    private val selectedWifiDeviceRepository: SelectedWifiDeviceRepository,
    private val applicationContext: Context,
    ) {

    /**
     * A null WifiInfo counts as not matching; otherwise the match is by the SSID string exactly as
     * WifiInfo reports it.
     */
    fun isSaccWifi(wifiInfo: WifiInfo?): Boolean {
        return wifiInfo != null && selectedWifiDeviceRepository.isSsidSaved(wifiInfo.ssid)
    }

    fun isNotConnectedToSacc(): Boolean {
        return !isSaccWifi(getCurrentWifiInfo())
    }

    /**
     * Null means no receiver is registered; it is set once per removal run and cleared by
     * finishWifiCheck or release.
     */
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    /**
     * Kept so repeated failures reuse one dialog instead of stacking new ones.
     */
    private var removeSaccWifiFailedDialog: AlertDialog? = null

    /**
     * Each field is nulled after use, so calling this twice does nothing the second time.
     */
    fun release() {
        removeSaccWifiFailedDialog?.let {
            it.dismiss()
            removeSaccWifiFailedDialog = null
        }
        networkChangeReceiver?.let {
            applicationContext.unregisterReceiver(it)
            networkChangeReceiver = null
        }
    }

    fun getCurrentWifiInfo(): WifiInfo {
        return (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
    }

    /**
     * defer matters because checkDisconnected reads the wifi state when it is called; inside defer
     * that happens per subscription, after the removal and the 4 s timer, so every retry removes
     * the suggestion again and checks fresh state.
     */
    fun removeSaccWifiDeferred(wifiInfo: WifiInfo, doAfter: () -> Unit): Completable {
        return Completable.defer({
            Completable.fromAction({
                removeSaccWifiConnection(wifiInfo, doAfter)
            })
                .andThen(Completable.timer(WIFI_RECONNECT_WAIT_S, TimeUnit.SECONDS))
                .andThen(checkDisconnected())
        })
    }

    /**
     * Shared end point for the no-fix path and the receiver; unregistering before doAfter stops
     * later connectivity broadcasts from calling doAfter again. wifiFixRequired is only logged.
     */
    fun finishWifiCheck(wifiFixRequired: Boolean, doAfter: () -> Unit) {
        FirebaseCrashlytics.getInstance().log("splash screen init(), wifiFixRequired=${wifiFixRequired}")

        networkChangeReceiver?.let {
            applicationContext.unregisterReceiver(it)
            networkChangeReceiver = null
        }
        doAfter.invoke()
    }

    /**
     * Returns true when no fix was needed and doAfter has already run synchronously, and false
     * when removal has started and doAfter will come later from the receiver.
     */
    fun ensureNotConnectedToSacc(
        activityContext: Context,
        disposeBag: CompositeDisposable,
        doAfter: () -> Unit
    ): Boolean {
        val wifiInfo = getCurrentWifiInfo()
        return if (isSaccWifi(wifiInfo)) {
            // retry(5) resubscribes up to five times after the first failure, so up to 6 attempts
            // of about 4 s each, roughly 24 s, before the error handler runs.
            val removeSaccWifiDisposable = removeSaccWifiDeferred(wifiInfo, doAfter)
                .retry(WIFI_RECONNECT_TRIES.toLong())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Snitcher.start().toLogcat().toRemote().info("Disconnected from sacc wifi. Wait for NetworkChangeReceiver to finish") },
                    { throwable ->
                        Snitcher.start().toLogcat().toRemote()
                            .logError("Could not disconnect from sacc wifi and connect to internet-enabled wifi", throwable)
                        // observeOn puts this handler on the main thread, which the dialog needs.
                        showRemoveFailedDialog(activityContext)
                    }
                )
            // Fallback: shows the failure dialog once the override timeout has elapsed
            val removeSaccWifiDisposableOverride = Completable.timer(WIFI_RECONNECT_OVERRIDE_S, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Snitcher.start().toLogcat().toRemote().info("Override timeout reached")
                        // This runs 30 s after start unless the caller disposes the bag first,
                        // whatever the removal outcome; showRemoveFailedDialog keeps it to one
                        // dialog.
                        showRemoveFailedDialog(activityContext)
                    },
                    { throwable -> Snitcher.start().toLogcat().toRemote().logError("Override timeout error", throwable) }
                )
            // Disposing the caller's bag cancels both the retrying removal and the fallback timer.
            disposeBag.add(removeSaccWifiDisposable)
            disposeBag.add(removeSaccWifiDisposableOverride)
            false
        } else {
            finishWifiCheck(false, doAfter)
            true
        }
    }

      fun removeSaccWifiConnection(wifiInfo: WifiInfo, doAfter: () -> Unit) {
        Snitcher.start().toLogcat().info("Removing sacc wifi connection")
        // Retries call this method again; the null check keeps the receiver registered only once.
        if (networkChangeReceiver == null) {
            networkChangeReceiver = NetworkChangeReceiver(doAfter)
            val filter = IntentFilter()
            @Suppress("DEPRECATION")
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // Registered on the application context, so it stays active until finishWifiCheck or
            // release unregisters it.
            applicationContext.registerReceiver(networkChangeReceiver, filter)
        }

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A suggestion with the same SSID identifies which of the app's previously added
        // suggestions to remove.
        val specifier = WifiNetworkSuggestion.Builder()
            .setSsid(wifiInfo.ssid)
            .setIsAppInteractionRequired(false)
            .build()
        val list = ArrayList<WifiNetworkSuggestion>()
        list.add(specifier)

        wifiManager.removeNetworkSuggestions(list)
    }

    fun checkDisconnected(): Completable {
        // The error makes the upstream retry run another attempt.
        return if (isSaccWifi((getCurrentWifiInfo()))) {
            Completable.error(IllegalStateException("device still connected to sacc wifi"))
        } else {
            Completable.complete()
        }
    }

    fun showRemoveFailedDialog(activityContext: Context) {
        // An existing dialog is shown again only if it is not already visible; no second dialog is
        // built.
        removeSaccWifiFailedDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
            return
        }
        val alert = AlertDialog.Builder(activityContext)
        removeSaccWifiFailedDialog = alert.setTitle(applicationContext.getString(R.string.errors_connectedToTadoWifi_title))
            .setMessage(R.string.errors_connectedToTadoWifi_message)
            .setCancelable(false)
            .setPositiveButton(R.string.errors_connectedToTadoWifi_confirmButton) { _, _ ->
                openConnectivitySettings(activityContext)
            }
            .create().apply {
                // The dialog cannot be cancelled, so the positive button, which opens the
                // connectivity panel, is the only way out.
                show()
            }
    }

    fun openConnectivitySettings(activityContext: Context) {
        // Opens the system internet connectivity panel; if no Activity can be found from the
        // context, nothing happens.
        val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
        activityContext
            .findActivity()
            ?.startActivityForResult(panelIntent, 0)
    }

    /**
     * An inner class, so it can call the outer isSaccWifi and finishWifiCheck.
     */
    inner class NetworkChangeReceiver(private val doAfter: () -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Snitcher.start().toLogcat().toRemote().log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver NetworkChangeReceiver onReceive")
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            // With no active network the broadcast is ignored and the receiver waits for the next
            // one.
            if (activeNetwork != null) {
                val activeNetworkCaps = connectivityManager.getCapabilitiesSafely(activeNetwork)
                // Online again through a non-SACC wifi or through mobile data
                if (activeNetworkCaps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    && !isSaccWifi(getCurrentWifiInfo()) || activeNetworkCaps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                ) {
                    // && binds tighter than ||, so this runs for non-matching wifi or for any
                    // cellular network; e.g. wifi still on the saved SSID plus no cellular keeps
                    // waiting.
                    finishWifiCheck(true, doAfter)
                }
            }
            Snitcher.start().toLogcat().toRemote().log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver NetworkChangeReceiver finished")
        }
    }
}
