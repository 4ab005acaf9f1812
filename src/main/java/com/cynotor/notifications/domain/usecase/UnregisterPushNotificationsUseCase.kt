/*
 * Contract for removing this device's push registration, reported through a Completable.
 */
package com.cynotor.notifications.domain.usecase

import io.reactivex.Completable

interface UnregisterPushNotificationsUseCase {
    fun unregister(): Completable
}
