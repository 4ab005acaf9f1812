/*
 * Opens the follow-up screen for a listed device from an Activity.
 */
package com.cynotor.android.installation.devicelist

import android.app.Activity
import com.cynotor.android.rest.model.DeviceListEntry

interface DeviceDetailsRouter {
    fun route(device: DeviceListEntry, activity: Activity)
}
