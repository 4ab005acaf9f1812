/*
 * Serializable zone info whose discriminator becomes the entry's group id.
 */
package com.cynotor.android.rest.model

import java.io.Serializable

data class DeviceListZone(

    val discriminator: Int,

    val duties: List<DeviceListZoneDuty> = emptyList()

) : Serializable
