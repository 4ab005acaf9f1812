/*
 * Turns silent notifications from the bus into background work. start() clears old subscriptions,
 * then opens one pipeline for geofencing notifications, which fetch the home state, and one for
 * incident-detection notifications, which reset the home web view. Both pipelines live in
 * disposeBag until stop() clears it.
 */
package com.cynotor.common.domain.service

import android.annotation.SuppressLint
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.controller.HomeStateController
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.home.ui.interactor.HomeWebViewInteractor
import com.cynotor.notifications.data.bus.SilentNotificationBus
import com.cynotor.notifications.data.model.OnGeofencingNotification
import com.cynotor.notifications.data.model.OnIncidentDetectionNotification
import com.cynotor.notifications.data.model.SilentNotification
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class SilentNotificationLoggedConsumerServiceImpl(
    private val silentNotificationBus: SilentNotificationBus,
    private val homeStateController: HomeStateController,
    private val homeWebViewInteractor: HomeWebViewInteractor
) : SilentNotificationLoggedConsumerService {

    // This is how we dispose all the active subscriptions
    private val disposeBag = CompositeDisposable()

    /**
     * Each call adds one more subscription to disposeBag, so calling it twice with the same filter
     * without stop() runs the action twice per notification.
     */
    fun subscribeToNotifications(
        filter: Predicate<SilentNotification>,
        action: (SilentNotification) -> Completable
    ) {
        // throttleWithTimeout emits an item only after 1200 ms pass with no newer match, so a
        // burst at 0, 500 and 900 ms yields only the 900 ms item, at about 2100 ms.
        silentNotificationBus.observe()
            .filter(filter)
            .throttleWithTimeout(1200L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .doOnNext { performNotificationOperation(it) }
            .flatMapCompletable {
                // An error from one action is logged and completed away so the stream keeps going;
                // retry() resubscribes if the upstream itself fails.
                action(it)
                    .onErrorComplete { error -> handleError(error) }
            }
            .retry()
            .subscribeCompletable()
            .addTo(disposeBag)
    }

    private fun handleError(error: Throwable): Boolean {
        Snitcher.get().logException(error)
        return true
    }

    private fun performNotificationOperation(notification: SilentNotification) {
        Snitcher.get()
            .log("SilentNotificationLoggedConsumerService", "Performing operation for: ${notification.id}")
    }

    override fun start() {
        // Clearing first lets start() run again without stacking duplicate subscriptions.
        stop()

        subscribeToNotifications(
            Predicate { notification -> notification is OnGeofencingNotification },
            { homeStateController.fetchHomeState() }
        )

        subscribeToNotifications(
            Predicate { notification -> notification is OnIncidentDetectionNotification },
            { Completable.fromAction { homeWebViewInteractor.reset() } }
        )
    }

    /**
     * clear() disposes the pipelines but leaves disposeBag usable, so start() can run again.
     */
    override fun stop() {
        disposeBag.clear()
    }
}
