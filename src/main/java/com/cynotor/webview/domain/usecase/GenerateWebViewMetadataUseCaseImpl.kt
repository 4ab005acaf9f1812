/*
 * Builds the metadata payload for the web view, choosing its shape by whether the session is
 * valid. A valid session yields the after-claim payload, which adds the mobile device id and push
 * notification permission. Otherwise the before-claim payload carries only device data, time
 * format, analytics consent and the debug flag. Each call reads all sources afresh, so the result
 * reflects current state.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.BuildConfig
import com.cynotor.common.domain.repository.Session
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import com.cynotor.permissions.domain.repository.PushNotificationsPermissionRepository
import com.cynotor.webview.domain.model.AfterClaimMetaDataPayload
import com.cynotor.webview.domain.model.BeforeClaimMetaDataPayload
import com.cynotor.webview.domain.model.DateAndTimePayload
import com.cynotor.webview.domain.model.DeviceMetaDataPayload
import com.cynotor.webview.domain.model.MetaDataPayload

/**
 * Use case to generate MetaData payload depending on session state.
 */
class GenerateWebViewMetadataUseCaseImpl(
    private val session: Session,
    private val is24HourFormat: () -> Boolean,
    private val pushNotificationsPermissionRepository: PushNotificationsPermissionRepository,
    private val deviceMetaDataPayload: DeviceMetaDataPayload,
    private val gdprConsentRepository: GdprConsentRepository,
) : GenerateWebViewMetadataUseCase {

    /**
     * is24HourFormat is a function, so the clock format is read at call time rather than fixed at
     * construction.
     */
    override fun createMetaDataPayload(): MetaDataPayload =
        if (session.isSessionValid()) {
            AfterClaimMetaDataPayload(
                device = deviceMetaDataPayload,
                mobileDeviceId = session.getSessionState(),
                dateAndTime = DateAndTimePayload(is24HourFormat()),
                arePushNotificationsEnabled = pushNotificationsPermissionRepository.isNotificationsPermissionGranted(),
                analyticsConsentGranted = gdprConsentRepository.getConsent().analyticsConsent,
                debugBuild = BuildConfig.DEBUG,
            )
        } else {
            // Session state and push permission are not read while the session is invalid.
            BeforeClaimMetaDataPayload(
                device = deviceMetaDataPayload,
                dateAndTime = DateAndTimePayload(is24HourFormat()),
                analyticsConsentGranted = gdprConsentRepository.getConsent().analyticsConsent,
                debugBuild = BuildConfig.DEBUG,
            )
        }
}
