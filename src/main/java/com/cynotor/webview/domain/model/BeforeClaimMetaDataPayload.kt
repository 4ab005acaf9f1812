/*
 * Smaller MetaDataPayload variant holding device, date-time settings, nullable analytics consent
 * and a debug-build flag.
 */
package com.cynotor.webview.domain.model

data class BeforeClaimMetaDataPayload(
    private val device: DeviceMetaDataPayload,
    private val dateAndTime: DateAndTimePayload,
    private val analyticsConsentGranted: Boolean?,
    private val debugBuild: Boolean
) : MetaDataPayload
