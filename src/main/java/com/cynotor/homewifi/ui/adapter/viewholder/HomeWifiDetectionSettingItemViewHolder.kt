/*
 * Binds the home Wi-Fi detection switch and turns user toggles into enable or disable events for
 * the adapter's callback.
 */
package com.cynotor.homewifi.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cynotor.databinding.ItemHomeWifiDetectionSettingBinding
import com.cynotor.homewifi.ui.adapter.model.HomeWifiSettingsEvent

class HomeWifiDetectionSettingItemViewHolder(
    private val binding: ItemHomeWifiDetectionSettingBinding,
    private val onHomeWifiSettingEvent: (HomeWifiSettingsEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind, so any switch change before then differs from it and emits an
     * event.
     */
    private var homeWifiDetectionEnabled: Boolean? = null

    init {
        bindListeners()
    }

    fun bindListeners() {
        binding.swHomeWifiDetectionSettingToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != homeWifiDetectionEnabled) {
                // Checked sends enable and unchecked sends disable, only when the switch differs
                // from the last bound value.
                if (isChecked) {
                    onHomeWifiSettingEvent(HomeWifiSettingsEvent.EnableHomeWifiDetectionEvent())
                } else if (!isChecked) {
                    onHomeWifiSettingEvent(HomeWifiSettingsEvent.DisableHomeWifiDetectionEvent())
                }
            }
        }
    }

    fun setHomeWifiDetectionEnabled(homeWifiDetectionEnabled: Boolean) {
        // Stored before isChecked changes, because setting isChecked fires the listener; the
        // switch then equals the stored value, so a bind from false to true only moves the switch
        // and sends no event.
        this.homeWifiDetectionEnabled = homeWifiDetectionEnabled
        binding.swHomeWifiDetectionSettingToggle.isChecked = homeWifiDetectionEnabled
    }
}
