/*
 * Sealed set of user actions that settings rows report. Add and remove events carry a Wi-Fi model
 * and compare by it, while each detection event instance is distinct.
 */
package com.cynotor.homewifi.ui.adapter.model

import com.cynotor.common.domain.model.Event
import com.cynotor.homewifi.domain.model.WifiModel

sealed class HomeWifiSettingsEvent : Event() {
    data class AddHomeWifiEvent(private val wifi: WifiModel) : HomeWifiSettingsEvent()
    class DisableHomeWifiDetectionEvent : HomeWifiSettingsEvent()
    class EnableHomeWifiDetectionEvent : HomeWifiSettingsEvent()
    data class RemoveHomeWifiEvent(private val wifi: WifiModel) : HomeWifiSettingsEvent()
}
