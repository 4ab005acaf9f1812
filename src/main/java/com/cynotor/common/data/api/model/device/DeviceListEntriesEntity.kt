/*
 * Serializable, mutable wrapper for device-list entries; the list may be null.
 */
package com.cynotor.common.data.api.model.device

import java.io.Serializable

data class DeviceListEntriesEntity(
    var entries: List<DeviceListEntity>?
) : Serializable
