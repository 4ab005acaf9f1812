package com.cynotor.notifications.domain.interactor

import io.reactivex.Completable

interface PushNotificationRegistrationInteractor {
    /**
     * Stores the FCM token and registers it with the backend for the selected home and mobile
     * device.
     */
    fun registerToken(token: String): Completable
}
