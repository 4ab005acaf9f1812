/*
 * Answers the web app's "getGeofencingWifiNetworks" command with one "onGeofencingWifiNetworks"
 * message listing the known WiFi networks plus the currently connected one. execute registers the
 * connected-WiFi receiver and subscribes to a combined stream of three repository sources. That
 * stream feeds a BehaviorSubject, whose first payload goes to respondAndStop. respondAndStop
 * unregisters the receiver, disposes every subscription held in the shared bag and sends the
 * message. The Boolean from observeIgnoredWifis becomes the payload's enabled flag.
 */
package com.cynotor.android.settings.geofencing.ui

import android.content.Context
import android.net.wifi.WifiInfo
import com.cynotor.android.settings.geofencing.domain.model.GeofencingWifiNetwork
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.util.subscribeObservable
import com.cynotor.homewifi.domain.model.WifiModel
import com.cynotor.homewifi.domain.receiver.ConnectedWifiReceiver
import com.cynotor.homewifi.domain.repository.ConnectedWifiRepository
import com.cynotor.homewifi.domain.repository.HomeWifiRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponseNoInput
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

internal class GetGeofencingWifiNetworksCommandHandler(private val applicationContext: Context,
                                             homeWifiRepository: HomeWifiRepository,
                                             private val connectedWifiReceiver: ConnectedWifiReceiver,
                                             connectedWifiRepository: ConnectedWifiRepository,
                                             private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
                                             bindWebAppMessageUseCase: BindWebAppMessageUseCase)
  : WebAppCommandHandlerNoResponseNoInput(bindWebAppMessageUseCase, "getGeofencingWifiNetworks") {

  override fun execute() {
    // The receiver stays registered until respondAndStop runs, so it is released only once a
    // payload has been produced.
    connectedWifiReceiver.register(applicationContext)

    // Short pause after registering the receiver before the networks are collected
    Thread.sleep(500)

    // The first payload to reach this subscriber ends the exchange, because respondAndStop
    // disposes the bag that holds this subscription and the one in subscribeToNetworks.
    subscribeToNetworks().subscribeObservable {
      respondAndStop(it)
    }.addTo(disposeAfterResponseDisposableBag)
  }

  private fun respondAndStop(geofencingWifiNetworksPayload: OnGeofencingWifiNetworksPayload) {
    connectedWifiReceiver.unregister(applicationContext)
    disposeAfterResponseDisposableBag.dispose()
    sendMessageToWebAppUseCase.sendToWebApp("onGeofencingWifiNetworks", geofencingWifiNetworksPayload)
  }

  /**
   * Shared by execute and subscribeToNetworks; clearing it in respondAndStop is what stops the
   * upstream sources.
   */
  private val disposeAfterResponseDisposableBag = CompositeDisposable()

  /**
   * Built once, at construction. combineLatest emits only after every source has emitted, so the
   * connected-WiFi stream starts with an empty Optional. That lets a payload go out before any
   * connection is reported.
   */
  private val wifiNetworksObservable: Observable<OnGeofencingWifiNetworksPayload> = run {
    val ignoredWifiObservable = homeWifiRepository.observeIgnoredWifis()
    val knownWifiObservable = homeWifiRepository.observeKnownWifis()
    val connectedWifiObservable = connectedWifiRepository.observeConnectedWifi().map(::wifiInfoToModel).startWith(Optional(null))
    Observable.combineLatest(ignoredWifiObservable, knownWifiObservable, connectedWifiObservable, ::buildPayload)
  }

  /**
   * A BehaviorSubject replays its latest value to late subscribers. A payload pushed while the
   * inner subscription is being set up is therefore still delivered to the subscriber added in
   * execute.
   */
  private fun subscribeToNetworks(): BehaviorSubject<OnGeofencingWifiNetworksPayload> {
    val geofencingSubject = BehaviorSubject.create<OnGeofencingWifiNetworksPayload>()
    wifiNetworksObservable.subscribeObservable {
      pushPayload(geofencingSubject, it)
    }.addTo(disposeAfterResponseDisposableBag)

    return geofencingSubject
  }

  companion object {
    private fun pushPayload(geofencingWifiNetworksSubject: BehaviorSubject<OnGeofencingWifiNetworksPayload>, geofencingWifiNetworksPayload: OnGeofencingWifiNetworksPayload) {
      geofencingWifiNetworksSubject.onNext(geofencingWifiNetworksPayload)
    }

    /**
     * Android reports "<unknown ssid>" when the SSID cannot be read. Such a connection maps to an
     * empty Optional rather than a model, and a usable one becomes a model with the home flag
     * false.
     */
    private fun wifiInfoToModel(optionalWifiInfo: Optional<WifiInfo>): Optional<WifiModel> {
      val connectedWifiModel = optionalWifiInfo.getOrNull()?.let {
         if (!it.ssid.contains("unknown ssid")) {
          WifiModel(it.bssid, it.ssid, false)
        } else { null }
      }
      return Optional(connectedWifiModel)
    }

    /**
     * The connected network is appended only if its bssid is not already among the known ones. For
     * example, known [A] plus connected B gives [A, B], while connected A gives [A]. Selection
     * comes from isHomeWifi, so an appended connected network shows as unselected.
     */
    private fun buildPayload(homeWifiDetectionEnabled: Boolean, knownWifiList: List<WifiModel>, connectedWifi: Optional<WifiModel>): OnGeofencingWifiNetworksPayload {
      val joinedList = (connectedWifi.getOrNull()).let {
        if(it != null && !knownWifiList.any { model -> model.bssid == it.bssid }) {
          knownWifiList + it
        } else {
          knownWifiList
        }
      }.map { wifiModel -> GeofencingWifiNetwork(wifiModel.ssid, wifiModel.bssid, wifiModel.isHomeWifi) }

      return OnGeofencingWifiNetworksPayload(homeWifiDetectionEnabled, joinedList)
    }
  }
}
