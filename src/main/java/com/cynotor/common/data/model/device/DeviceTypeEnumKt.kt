/*
 * Picks a drawable for each device category. Categories other than the three listed get 0, which
 * is no resource id.
 */
package com.cynotor.common.data.model.device

import androidx.annotation.DrawableRes
import com.cynotor.R

@DrawableRes
fun DeviceCategoryEnum.getIconRes() = when(this) {
    DeviceCategoryEnum.GATEWAY_OR_BRIDGE -> R.drawable.choose_ib
    DeviceCategoryEnum.WIRELESS_REMOTE -> R.drawable.choose_cooling
    DeviceCategoryEnum.VALVE -> R.drawable.choose_srt
    else -> 0
}
