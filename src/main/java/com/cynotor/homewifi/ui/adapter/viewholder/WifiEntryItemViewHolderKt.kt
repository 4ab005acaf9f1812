/*
 * Chooses the Wi-Fi row icon: the home icon when the model is marked as home Wi-Fi, otherwise the
 * connected icon.
 */
@file:JvmName("WifiEntryItemViewHolderKt")

package com.cynotor.homewifi.ui.adapter.viewholder

import com.cynotor.R
import com.cynotor.homewifi.domain.model.WifiModel

/**
 * A null model makes the test null, which is not true, so it gets the connected icon.
 */
fun WifiModel?.selectWifiIconResId(): Int = when (this?.isHomeWifi == true) {
    true -> R.drawable.ic_home_wi_fi
    else -> R.drawable.ic_connected_wifi
}

// region: resolvers
fun getWifiIconResId(model: WifiModel?): Int = model.selectWifiIconResId()
// endregion
