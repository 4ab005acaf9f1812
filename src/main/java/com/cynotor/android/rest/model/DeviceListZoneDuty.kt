/*
 * Duties a zone can hold in the device list: UI or DRIVER.
 */
package com.cynotor.android.rest.model

enum class DeviceListZoneDuty {
	UI,
	DRIVER,
}
