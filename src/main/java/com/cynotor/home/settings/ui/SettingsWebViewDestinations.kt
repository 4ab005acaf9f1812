/*
 * Declares entry points for opening settings destinations: auto-assist, rooms and devices, one
 * device by serial or by entity, and Balance HP.
 */
package com.cynotor.home.settings.ui

import android.content.Context

import com.cynotor.common.data.api.model.device.DeviceEntity

interface SettingsWebViewDestinations {
    fun openAutoAssistSettings(context: Context)
    fun openRoomsAndDevices(context: Context)
    fun openDeviceDetails(context: Context, deviceSerial: String)
    fun openDeviceEntityDetails(context: Context, deviceEntity: DeviceEntity)
    fun openBalanceHpSettings(context: Context)
}
