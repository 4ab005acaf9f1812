package com.cynotor.common.data.model.device

/**
 * The same duties DeviceListZone reports for a device in a zone.
 */
enum class DeviceDutyEnum {
    UI,
    DRIVER
}
