/*
 * Handles the web app's "saveGeofencingWifiNetworks" command, whose payload is a list of networks
 * with their selection state. Each entry becomes one repository call, in list order. Selected
 * networks are saved as home WiFi and the others are removed, so an empty list changes nothing.
 */
package com.cynotor.android.settings.geofencing.ui

import com.google.gson.reflect.TypeToken
import com.cynotor.android.settings.geofencing.domain.model.GeofencingWifiNetwork
import com.cynotor.homewifi.domain.model.WifiModel
import com.cynotor.homewifi.domain.repository.HomeWifiRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse

/**
 * The anonymous TypeToken subclass keeps the List<GeofencingWifiNetwork> element type, which a
 * plain class literal would lose to erasure.
 */
internal class SaveGeofencingWifiNetworksCommandHandler(private val homeWifiRepository: HomeWifiRepository,
                                               bindWebAppMessageUseCase: BindWebAppMessageUseCase)
  : WebAppCommandHandlerNoResponse<List<GeofencingWifiNetwork>>(bindWebAppMessageUseCase, "saveGeofencingWifiNetworks", object : TypeToken<List<GeofencingWifiNetwork>>() {}.type) {
  override fun handle(payload: List<GeofencingWifiNetwork>) {
    saveNetworks(payload)
  }

  private fun saveNetworks(networks: List<GeofencingWifiNetwork>) {
    // The macAddress field is passed as the model's bssid, and the home flag is set to match the
    // selection.
    networks.forEach { network ->
      if(network.selected) {
        homeWifiRepository.saveHomeWifi(WifiModel(network.macAddress, network.ssid, true))
      } else {
        homeWifiRepository.removeHomeWifi(WifiModel(network.macAddress, network.ssid, false))
      }
    }
  }
}
