/*
 * Reports whether the active network carries VPN transport, by reading its capabilities from the
 * system ConnectivityManager.
 */
package com.cynotor.matter.domain.usecase

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class IsVPNEnabledUseCaseImpl(private val applicationContext: Context) : IsVPNEnabledUseCase {

    override fun isVpnEnabled(): Boolean =
        (applicationContext.getSystemService(ConnectivityManager::class.java) as ConnectivityManager).run {
            // If no capabilities come back, for example when there is no active network, the null
            // falls through to false.
            return getNetworkCapabilities(activeNetwork)?.hasTransport(
                NetworkCapabilities.TRANSPORT_VPN
            ) ?: false
        }
}
