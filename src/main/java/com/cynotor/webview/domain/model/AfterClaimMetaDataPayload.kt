/*
 * Sealed MetaDataPayload variant that adds mobileDeviceId and arePushNotificationsEnabled to the
 * before-claim fields; analyticsConsentGranted may be null.
 */
package com.cynotor.webview.domain.model

data class AfterClaimMetaDataPayload(
    private val device: DeviceMetaDataPayload,
    private val mobileDeviceId: Int,
    private val dateAndTime: DateAndTimePayload,
    private val arePushNotificationsEnabled: Boolean,
    private val analyticsConsentGranted: Boolean?,
    private val debugBuild: Boolean
) : MetaDataPayload
