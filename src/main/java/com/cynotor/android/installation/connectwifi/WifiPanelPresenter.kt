/*
 * Checks whether the active network uses Wi-Fi transport. When it does not, ensureWifiConnected
 * opens the system internet connectivity panel so the user can join a network. A missing service,
 * active network or capabilities all count as not connected.
 */
package com.cynotor.android.installation.connectwifi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.cynotor.common.util.getCapabilitiesSafely

object WifiPanelPresenter {
    /** Returns true if currently connected to wifi **/
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false

        val activeNetwork = connectivityManager.getActiveNetwork() ?: return false

        val capabilities = connectivityManager.getCapabilitiesSafely(activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    /** Connect to wifi if not connected already **/
    fun ensureWifiConnected(activity: Activity) {
        if (!isWifiConnected(activity)) {
            openInternetPanel(activity)
        }
    }

    fun openInternetPanel(activity: Activity) {
        val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
        // The panel is started with request code 0 and no options bundle, so any result goes back
        // to the activity's onActivityResult.
        ActivityCompat.startActivityForResult(activity, panelIntent, 0, null)
    }
}
