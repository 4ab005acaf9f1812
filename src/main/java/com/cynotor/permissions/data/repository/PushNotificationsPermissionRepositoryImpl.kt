/*
 * Keeps the notification-permission flag in memory, starting at false. Observers get the current
 * value as soon as they subscribe and then each later set, and the synchronous getter reads the
 * latest value.
 */
package com.cynotor.permissions.data.repository

import com.cynotor.permissions.domain.repository.PushNotificationsPermissionRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class PushNotificationsPermissionRepositoryImpl : PushNotificationsPermissionRepository {

    private val notificationsEnabledPublisher: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)


    override fun observeNotificationsPermission(): Observable<Boolean> = notificationsEnabledPublisher

    /**
     * The subject's value is a nullable Boolean, so it is compared with true rather than returned
     * directly.
     */
    override fun isNotificationsPermissionGranted(): Boolean = notificationsEnabledPublisher.value == true

    override fun setNotificationsPermissionGranted(value: Boolean) {
        notificationsEnabledPublisher.onNext(value)
    }

}
