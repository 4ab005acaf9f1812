/*
 * Contract for registering this device for push notifications, reported through a Completable that
 * completes on success or signals an error.
 */
package com.cynotor.notifications.domain.usecase

import io.reactivex.Completable

interface RegisterPushNotificationsUseCase {
    fun register(): Completable
}
