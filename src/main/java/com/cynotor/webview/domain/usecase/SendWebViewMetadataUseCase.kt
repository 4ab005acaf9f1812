/*
 * Builds a metadata payload from the session's claim state, the 24-hour clock setting, push
 * permission and GDPR consent, and sends it to the web app as "onNewMetaData". startObserving
 * combines the deduplicated metadata stream with the web-app-ready stream, so nothing is sent
 * until the web app has signalled readiness at least once. After that, a send happens whenever
 * either stream emits. The 24-hour setting lives in a subject that changes only through
 * onIs24HourFormatChanged. The subscription is added to the injected CompositeDisposable, so it
 * lives until that bag is cleared or disposed.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.BuildConfig
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.util.subscribeObservable
import com.cynotor.gdpr.domain.model.GdprConsent
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import com.cynotor.permissions.domain.repository.PushNotificationsPermissionRepository
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.domain.model.AfterClaimMetaDataPayload
import com.cynotor.webview.domain.model.BeforeClaimMetaDataPayload
import com.cynotor.webview.domain.model.DateAndTimePayload
import com.cynotor.webview.domain.model.DeviceMetaDataPayload
import com.cynotor.webview.domain.model.MetaDataPayload
import com.cynotor.webview.domain.model.OnWebAppReadyPayload
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

class SendWebViewMetadataUseCase (
    private val disposeBag: CompositeDisposable,
    private val session: Session,
    private val is24HourFormat: () -> Boolean,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val pushNotificationsPermissionRepository: PushNotificationsPermissionRepository,
    private val deviceMetaDataPayload: DeviceMetaDataPayload,
    private val gdprConsentRepository: GdprConsentRepository,
    private val onWebAppReadyObservable: Observable<OnWebAppReadyPayload>,
) {

    /**
     * Seeded by calling the lambda once at construction, so combineLatest has a value at once;
     * later clock-format changes are seen only after onIs24HourFormatChanged runs.
     */
    private val is24HourFormatSubject = BehaviorSubject.createDefault(is24HourFormat())

    fun startObserving() {
        val metaDataObservable = createMetaDataObservable()

        // Emits only after both sources have emitted. A repeated ready event resends the latest
        // metadata even if it is unchanged, because distinctUntilChanged sits before this combine.
        val combinedObservable = Observable.combineLatest(
            metaDataObservable,
            onWebAppReadyObservable
        ) { metaData, onWebAppReadyPayload ->
            mergeWithWebAppReady(metaData, onWebAppReadyPayload)
        }

        combinedObservable.subscribeObservable(
            onNext = {
                onMetaDataReady(it)
            }
        )
            .addTo(disposeBag)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun mergeWithWebAppReady(
        metaData: MetaDataPayload,
        onWebAppReadyPayload: OnWebAppReadyPayload
    ): MetaDataPayload {
        // OnWebAppReadyPayload is not used; its emission only triggers sending the metadata.
        return metaData
    }

    private fun onMetaDataReady(payload: MetaDataPayload) {
        sendMetaData(payload)
    }

    /**
     * Waits until all four sources have emitted once, then rebuilds the payload on every change;
     * distinctUntilChanged drops a rebuilt payload that equals the previous one.
     */
    fun createMetaDataObservable() = Observable
        .combineLatest(
            session.observeSession(),
            is24HourFormatSubject,
            pushNotificationsPermissionRepository.observeNotificationsPermission(),
            gdprConsentRepository.observeConsent(),
        ) { mobileDeviceClaimed, is24HourFormat, arePushNotificationsEnabled, consentGranted ->
            buildMetaDataPayload(mobileDeviceClaimed, is24HourFormat, arePushNotificationsEnabled, consentGranted)
        }
        .distinctUntilChanged()

    /**
     * Reads the lambda again and pushes the result, which makes the metadata stream rebuild and,
     * if the value changed, resend.
     */
    fun onIs24HourFormatChanged() {
        is24HourFormatSubject.onNext(is24HourFormat())
    }

    fun sendMetaData(metaDataPayload: MetaDataPayload) {
        sendMessageToWebAppUseCase.sendToWebApp(methodName = "onNewMetaData", payload = metaDataPayload)
    }

    private fun buildMetaDataPayload(
        mobileDeviceClaimed: Boolean,
        is24HourFormat: Boolean,
        arePushNotificationsEnabled: Boolean,
        consentGranted: GdprConsent
    ): MetaDataPayload =
        if (mobileDeviceClaimed) {
            // The device id is read from session.getSessionState() at build time, not taken from
            // the claim flag that triggered the rebuild.
            AfterClaimMetaDataPayload(
                device = deviceMetaDataPayload,
                mobileDeviceId = session.getSessionState(),
                dateAndTime = DateAndTimePayload(use24HourFormat = is24HourFormat),
                arePushNotificationsEnabled = arePushNotificationsEnabled,
                analyticsConsentGranted = consentGranted.analyticsConsent,
                debugBuild = BuildConfig.DEBUG
            )
        } else {
            // Before the claim, the device id and push flag are left out, so a push-permission
            // toggle while unclaimed yields a payload with the same fields as before.
            BeforeClaimMetaDataPayload(
                device = deviceMetaDataPayload,
                dateAndTime = DateAndTimePayload(use24HourFormat = is24HourFormat),
                analyticsConsentGranted = consentGranted.analyticsConsent,
                debugBuild = BuildConfig.DEBUG
            )
        }

}
