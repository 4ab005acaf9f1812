/*
 * Serializable replacement process; its presence makes gateway rows unfinished installations.
 */
package com.cynotor.android.rest.model

import java.io.Serializable

data class DeviceListReplacementProcess(
    val discriminator: Int
) : Serializable
