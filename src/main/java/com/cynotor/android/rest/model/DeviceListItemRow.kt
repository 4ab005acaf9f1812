/*
 * Marker type for device list rows, implemented by DeviceListEntry.
 */
package com.cynotor.android.rest.model

interface DeviceListItemRow
