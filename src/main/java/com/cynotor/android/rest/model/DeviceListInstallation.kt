/*
 * Serializable installation marker; its presence alters getGroup for WR devices.
 */
package com.cynotor.android.rest.model

import java.io.Serializable

data class DeviceListInstallation(
	val discriminator: Int
) : Serializable
