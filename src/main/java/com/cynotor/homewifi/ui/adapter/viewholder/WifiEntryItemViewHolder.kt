/*
 * Backs a Wi-Fi entry row. The adapter binds a WifiEntryItemModel into LiveData, the icon is
 * derived from it, and addWifi or removeWifi wrap the entry's current Wi-Fi model in an event for
 * the adapter's callback.
 */
package com.cynotor.homewifi.ui.adapter.viewholder

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.cynotor.homewifi.ui.adapter.model.HomeWifiSettingsEvent
import com.cynotor.homewifi.ui.adapter.model.WifiEntryItemModel

class WifiEntryItemViewHolder(view: View, private val onHomeWifiSettingEvent: (HomeWifiSettingsEvent) -> Unit) : RecyclerView.ViewHolder(view) {
    private val _wifiEntry = MutableLiveData<WifiEntryItemModel>()
    val wifiEntry: LiveData<WifiEntryItemModel> = _wifiEntry
    
    /**
     * Recomputed for each bound entry; an entry without a Wi-Fi model gives 0 instead of a
     * drawable.
     */
    val iconResId: LiveData<Int> = wifiEntry.map { wifiEntry ->
        wifiEntry?.wifi?.let { getWifiIconResId(it) } ?: 0
    }

    /**
     * Does nothing when no entry has been bound yet or the entry has no Wi-Fi model; removeWifi
     * behaves the same way.
     */
    fun addWifi() {
        _wifiEntry.value?.wifi?.let { wifiModel ->
            onHomeWifiSettingEvent(HomeWifiSettingsEvent.AddHomeWifiEvent(wifiModel))
        }
    }

    fun removeWifi() {
        _wifiEntry.value?.wifi?.let { wifiModel ->
            onHomeWifiSettingEvent(HomeWifiSettingsEvent.RemoveHomeWifiEvent(wifiModel))
        }
    }

    fun bindWifiEntry(wifiEntry: WifiEntryItemModel) {
        _wifiEntry.value = wifiEntry
    }
}
