/*
 * Internal extension that returns a map's size; JvmName sets the generated Java class name.
 */
@file:JvmName("TemperatureSliderDataKt")

package com.cynotor.room.data.model

internal fun Map<*, *>.sizeOf(): Int {
    return size
}
