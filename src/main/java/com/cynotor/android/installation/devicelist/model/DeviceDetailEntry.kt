package com.cynotor.android.installation.devicelist.model

import com.cynotor.android.rest.model.DeviceListEntry

/**
 * A device of the home's list looked up by serial number, with whether it may be migrated.
 * deviceListEntry is null when the serial number is not in the list.
 */
data class DeviceDetailEntry(
    val deviceListEntry: DeviceListEntry?,
    val isAvailableForMigration: Boolean,
)
