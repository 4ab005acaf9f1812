/*
 * Wraps an integer mobile device id value in a typed data class.
 */
package com.cynotor.common.data.api.model.mobileDevice

internal data class MobileDeviceClaimedId(val mobileDeviceIdValue: Int)
