/*
 * Serializable device-list row carrying a zone name, typed as DeviceListItemRow.
 */
package com.cynotor.android.rest.model

import java.io.Serializable

data class DeviceListHeader(val zoneName: String) : DeviceListItemRow, Serializable
