/*
 * Keeps the latest connected WifiInfo, which may be null and is wrapped in Optional, in a
 * BehaviorSubject. Each subscriber gets the most recent update at once and every later update
 * after it. Nothing is emitted before the first update.
 */
package com.cynotor.homewifi.data.repository

import android.net.wifi.WifiInfo
import com.cynotor.common.domain.model.Optional
import com.cynotor.homewifi.domain.repository.ConnectedWifiRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ConnectedWifiRepositoryImpl : ConnectedWifiRepository {
    private val connectedWifiBehaviorSubject: BehaviorSubject<Optional<WifiInfo>> = BehaviorSubject.create()

    override fun updateConnectedWifi(wifiInfo: WifiInfo?) {
        connectedWifiBehaviorSubject.onNext(Optional(wifiInfo))
    }

    override fun observeConnectedWifi(): Observable<Optional<WifiInfo>> {
        return connectedWifiBehaviorSubject
    }
}
