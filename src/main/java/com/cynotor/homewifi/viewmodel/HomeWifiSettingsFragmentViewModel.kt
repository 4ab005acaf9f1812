/*
 * Exposes the settings rows as LiveData by combining three repository streams and passing each
 * combination through the rows mapper. bindDisposables builds the combined stream, subscribes on
 * the IO scheduler, writes each row list into the LiveData and adds the subscription to the given
 * dispose bag. After each emission it requests the last known location, and stream errors are
 * logged.
 */
package com.cynotor.homewifi.viewmodel

import android.net.wifi.WifiInfo

import androidx.lifecycle.MutableLiveData

import com.cynotor.android.app.TadoApplication
import com.cynotor.android.location.LocationAcquisitionMode
import com.cynotor.android.location.LocationTrigger
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.liveDataOnNext
import com.cynotor.common.util.withInitialValue
import com.cynotor.homewifi.domain.model.WifiModel
import com.cynotor.homewifi.domain.repository.ConnectedWifiRepository
import com.cynotor.homewifi.domain.repository.HomeWifiRepository
import com.cynotor.homewifi.ui.mapper.HomeWifiSettingsRowsMapper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class HomeWifiSettingsFragmentViewModel(
    private val homeWifiRepository: HomeWifiRepository,
    private val connectedWifiRepository: ConnectedWifiRepository
) : LifecycleViewModel() {

    /**
     * Seeded with an empty list, so observers get an empty row list before the first combined
     * emission.
     */
    private val _homeWifiSettingsRows = MutableLiveData<List<Any>>().withInitialValue(
        initialValue = emptyList()
    )

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)

        // combineLatest emits only once every source has emitted, so startWith(Optional(null))
        // lets rows appear before any connection is reported. The value from observeIgnoredWifis
        // is used as the detection-enabled flag.
        val source = Observable.combineLatest(
            homeWifiRepository.observeIgnoredWifis(),
            homeWifiRepository.observeKnownWifis(),
            connectedWifiRepository.observeConnectedWifi()
                .map { optionalWifiInfo: Optional<WifiInfo> ->
                    val wifiInfo = optionalWifiInfo.value
                    // A missing WifiInfo yields a null model; otherwise BSSID and raw SSID are
                    // copied, and the mapper strips the quotes.
                    val wifiModel = wifiInfo?.run {
                        WifiModel(
                            bssid = bssid,
                            ssid = ssid,
                            isHomeWifi = false
                        )
                    }

                    Optional(wifiModel)
                }
                .startWith(Optional(null)),
            { homeWifiDetectionEnabled: Boolean, knownWifis: List<WifiModel>, connectedWifi: Optional<WifiModel> ->
                HomeWifiSettingsRowsMapper.buildRows(
                    homeWifiDetectionEnabled = homeWifiDetectionEnabled,
                    knownWifis = knownWifis,
                    connectedWifi = connectedWifi.value
                )
            }
        ).subscribeOn(Schedulers.io())

        // The onNext callback runs after each row list reaches the LiveData.
        source.liveDataOnNext(
            liveData = _homeWifiSettingsRows
        ).subscribe(
            { requestLocation() },
            { Snitcher.getInstance().logException(it) }
        ).addTo(disposeBag)
    }

    /**
     * Asks the shared location manager for the last known location, marked as app-triggered.
     */
    fun requestLocation() {
        TadoApplication
            .locationManager
            .acquireLocation(LocationAcquisitionMode.LAST_KNOWN_LOCATION, LocationTrigger.APP_TRIGGERED)
    }
}
