/*
 * Builds on HomeWifiDataSource: it splits stored networks into home and ignored sets and pushes
 * changes through two BehaviorSubjects. Saving or removing a home network rewrites the whole
 * stored map. Only when that store succeeds does it republish every stored WifiModel. Each
 * subscription to the exposed observables first reads the data source afresh, so subscribers start
 * from the stored state even before any write. The remaining calls delegate directly to the data
 * source.
 */
package com.cynotor.homewifi.data.repository

import com.cynotor.android.utils.Snitcher
import com.cynotor.homewifi.data.datasource.HomeWifiDataSource
import com.cynotor.homewifi.domain.model.WifiModel
import com.cynotor.homewifi.domain.repository.HomeWifiRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class HomeWifiRepositoryImpl(
    private val homeWifiDataSource: HomeWifiDataSource
) : HomeWifiRepository {

    private val knownWifiListPublisher = BehaviorSubject.create<List<WifiModel>>()
    /**
     * publishKnownWifis runs on every new subscription. It re-reads storage and emits the full
     * list to every current subscriber of the subject, not only to the new one.
     */
    private val knownWifiListObservable = knownWifiListPublisher
        // 1. Define knownWifiListObservable, publishing the initial knownWifi list on subscription
        .doOnSubscribe(::publishKnownWifis)

    private val homeWifiDetectionEnabledPublisher = BehaviorSubject.create<Boolean>()
    /**
     * Works the same way for the detection flag: each subscription re-reads the flag and emits it
     * to all current subscribers.
     */
    private val homeWifiDetectionEnabledObservable = homeWifiDetectionEnabledPublisher
        // 1. Define homeWifiDetectionEnabledObservable, publishing the initial homeWifiDetectionEnabled value on subscription
        .doOnSubscribe(::publishDetectionEnabled)

    /**
     * Entries are keyed by bssid, so saving a known bssid overwrites that entry instead of adding
     * a duplicate. For example, a stored map {A: ignored} becomes {A: home}.
     */
    override fun saveHomeWifi(homeWifi: WifiModel) {
        val knownWifisMap = homeWifiDataSource.getStoredWifisMap()
        val wifisMap = knownWifisMap.toMutableMap()
        wifisMap[homeWifi.bssid] = homeWifi.copy(isHomeWifi = true)

        // If the store fails, nothing is published and observers keep the previous list.
        val storeSucceeded = homeWifiDataSource.storeWifisMap(wifisMap)

        // 3. If store succeeded post updated known wifi list
        if (storeSucceeded) {
            knownWifiListPublisher.onNext(wifisMap.values.toList())
            Snitcher.getInstance().log(3, "HomeWifi", "added home Wifi: ${wifisMap[homeWifi.bssid]}")
        }
    }

    /**
     * Returns bssid-to-ssid pairs for home networks only. Networks flagged not-home stay stored
     * but are left out here.
     */
    override fun getKnownWifis(): Map<String, String> {
        val knownWifisMap = homeWifiDataSource.getStoredWifisMap()
        return knownWifisMap.filter { (_, wifiModel) ->
            wifiModel.isHomeWifi
        }.map { (_, wifiModel) -> wifiModel.bssid to wifiModel.ssid }
            .toMap()
    }

    /**
     * Keeps the entry but flags it as not home. Afterwards it appears in getIgnoredWifis rather
     * than vanishing from storage.
     */
    override fun removeHomeWifi(wifi: WifiModel) {
        val knownWifisMap = homeWifiDataSource.getStoredWifisMap()
        val wifisMap = knownWifisMap.toMutableMap()
        wifisMap[wifi.bssid] = wifi.copy(isHomeWifi = false)
        val removeSucceeded = homeWifiDataSource.storeWifisMap(wifisMap)

        if (removeSucceeded) {
            knownWifiListPublisher.onNext(wifisMap.values.toList())
            Snitcher.getInstance().log(3, "HomeWifi", "removed home Wifi: ${wifisMap[wifi.bssid]}")
        }
    }

    override fun observeKnownWifis(): Observable<List<WifiModel>> {
        return knownWifiListObservable
    }

    override fun observeIgnoredWifis(): Observable<Boolean> {
        return homeWifiDetectionEnabledObservable
    }

    /**
     * This is the complement of getKnownWifis: every stored entry whose isHomeWifi is false.
     */
    override fun getIgnoredWifis(): Map<String, String> {
        val knownWifisMap = homeWifiDataSource.getStoredWifisMap()
        return knownWifisMap.filterNot { (_, wifiModel) ->
            wifiModel.isHomeWifi
        }.map { (_, wifiModel) -> wifiModel.bssid to wifiModel.ssid }
            .toMap()
    }

    override fun getWifiHashId(): String {
        return homeWifiDataSource.getWifiHashId()
    }

    override fun clear() {
        homeWifiDataSource.clear()
    }

    override fun isInHomeWifiRange(): Boolean {
        return homeWifiDataSource.isInHomeWifiRange()
    }

    override fun isHomeWifiDetectionEnabled(): Boolean {
        return homeWifiDataSource.isHomeWifiDetectionEnabled()
    }

    override fun setInHomeWifiRange(value: Boolean) {
        homeWifiDataSource.setInHomeWifiRange(value)
    }

    override fun setHomeWifiDetectionEnabled(shouldBeEnabled: Boolean) {
        // Publishes the requested value only after the data source reports success.
        if (homeWifiDataSource.setHomeWifiDetectionEnabled(shouldBeEnabled)) {
            homeWifiDetectionEnabledPublisher.onNext(shouldBeEnabled)
            Snitcher.getInstance().log(3, "HomeWifi", "HomeWifi detection ${if (shouldBeEnabled) "enabled" else "disabled"}")
        } else {
            // On failure, the subject is reset to the value the data source reports. With no
            // preferences available, that value defaults to true.
            homeWifiDetectionEnabledPublisher.onNext(homeWifiDataSource.isHomeWifiDetectionEnabled())
        }
    }

    // 2. Post initial knownWifi list on knownWifiListPublisher
    private fun publishKnownWifis(disposable: Disposable): Unit = knownWifiListPublisher.onNext(
        homeWifiDataSource.getStoredWifisMap().map { (_, wifiModel) -> wifiModel }
    )

    // 2. Post initial homeWifiDetectionEnabled value on homeWifiDetectionEnabledPublisher
    private fun publishDetectionEnabled(disposable: Disposable): Unit =
        homeWifiDetectionEnabledPublisher.onNext(homeWifiDataSource.isHomeWifiDetectionEnabled())
}
