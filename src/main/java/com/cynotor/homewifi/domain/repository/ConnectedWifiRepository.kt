/*
 * Stores the latest connected WifiInfo and streams it to observers as Optional values.
 */
package com.cynotor.homewifi.domain.repository

import android.net.wifi.WifiInfo
import com.cynotor.common.domain.model.Optional

import io.reactivex.Observable

interface ConnectedWifiRepository {
    fun updateConnectedWifi(wifiInfo: WifiInfo?)

    fun observeConnectedWifi(): Observable<Optional<WifiInfo>>
}
