/*
 * Stores a new push token and, when the user is signed in and has both a selected home and a
 * selected mobile device, registers it with the push notification service for that home and
 * device. All work sits inside Completable.defer, so nothing runs until subscription. Each
 * subscription reads the session and both selections again, so a retry sees the current state.
 */
package com.cynotor.notifications.domain.interactor

import com.cynotor.android.rest.model.PushNotificationRegistration
import com.cynotor.common.domain.model.SimpleMobileDeviceModel
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import com.cynotor.common.domain.repository.Session
import com.cynotor.notifications.data.repository.FCMTokenRepository
import com.cynotor.notifications.data.service.PushNotificationService
import io.reactivex.Completable

class PushNotificationRegistrationInteractorImpl(
    private val session: Session,
    private val pushNotificationApi: () -> PushNotificationService,
    private val fcmTokenRepository: FCMTokenRepository,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val selectedMobileDeviceRepository: SelectedMobileDeviceRepository
) : PushNotificationRegistrationInteractor {

    override fun registerToken(token: String): Completable = Completable.defer {
        // Saved before any check, so the token is kept even when registration is skipped or the
        // request fails.
        fcmTokenRepository.token = token

        val homeId: Int? = selectedHomeRepository.selectedHomeId
        val device: SimpleMobileDeviceModel? = selectedMobileDeviceRepository.getSelectedMobileDevice()

        // The token stays stored; it is sent once a signed-in user has a home and a claimed device.
        if (!session.isLoggedIn() || homeId == null || device == null) {
            Completable.complete()
        } else {
            // The service is obtained only on this branch, once per subscription; an error from
            // the request fails the returned Completable.
            pushNotificationApi()
                .putPushNotificationRegistration(homeId, device.id, PushNotificationRegistration(token))
        }
    }
}
