/*
 * Runs push-token registration on the io scheduler and holds at most one subscription at a time,
 * which start replaces and stop disposes.
 */
package com.cynotor.notifications.domain.service

import com.cynotor.common.util.subscribeCompletable
import com.cynotor.notifications.domain.usecase.RegisterPushNotificationsUseCase
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RegisterPushNotificationServiceImpl(
    private val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase
): RegisterPushNotificationService {

    private var disposable: Disposable? = null

    override fun start() {
        // Disposing any earlier subscription first keeps repeated start calls from leaving several
        // registrations running at once.
        stop()

        disposable = registerPushNotificationsUseCase
            .register()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeCompletable()
    }

    override fun stop() {
        disposable?.dispose()
        disposable = null
    }
}
