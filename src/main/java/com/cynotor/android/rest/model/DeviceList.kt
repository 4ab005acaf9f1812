/*
 * Wraps the device list entries, which are empty by default.
 */
package com.cynotor.android.rest.model

import java.util.ArrayList

data class DeviceList(

	val entries: List<DeviceListEntry> = ArrayList()
)
