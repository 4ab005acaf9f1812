/*
 * Deletes the push registration for the currently selected home and mobile device. Both selections
 * are read when unregister is called, not when the returned Completable is subscribed. If either
 * is missing, it fails at once with an error Completable. Otherwise it returns the service's
 * delete call.
 */
package com.cynotor.notifications.domain.usecase

import com.cynotor.common.domain.model.SimpleMobileDeviceModel
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import com.cynotor.notifications.data.service.PushNotificationService
import io.reactivex.Completable

class UnregisterPushNotificationsUseCaseImpl(
        private val selectedHomeRepository: SelectedHomeRepository,
        private val selectedMobileDeviceRepository: SelectedMobileDeviceRepository,
        private val pushNotificationService: () -> PushNotificationService
): UnregisterPushNotificationsUseCase {

    override fun unregister(): Completable {
        val homeId: Int? = selectedHomeRepository.selectedHomeId
        val device: SimpleMobileDeviceModel? = selectedMobileDeviceRepository.getSelectedMobileDevice()

        if (homeId == null || device == null) {
            return Completable.error(IllegalStateException("Cannot unregister push notifications, homeId or selectedDevice is null"))
        }

        // The service factory is invoked only here, after both selections are known, so the error
        // path never calls it.
        return pushNotificationService()
                .deletePushNotificationRegistration(homeId, device.id)
    }
}
