/*
 * Turns Firebase's asynchronous token fetch into an RxJava Completable and hands the fetched token
 * to the registration interactor. Each subscription to register starts a new token request. The
 * completion listener checks the task's outcome. On success it subscribes to registerToken on the
 * io scheduler and forwards that call's completion or error to the outer emitter.
 */
package com.cynotor.notifications.domain.usecase

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.cynotor.android.utils.Snitcher
import com.cynotor.notifications.domain.interactor.PushNotificationRegistrationInteractor
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers

class RegisterPushNotificationsUseCaseImpl(private val pushNotificationRegistrationInteractor: PushNotificationRegistrationInteractor) :
    RegisterPushNotificationsUseCase {
    /**
     * Nothing is fetched until a subscriber arrives, because Completable.create runs its lambda on
     * subscription, and every subscription triggers its own fetchPushToken call.
     */
    override fun register(): Completable = Completable.create { emitter -> fetchPushToken(emitter) }

    private fun fetchPushToken(emitter: CompletableEmitter) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> onTokenFetched(emitter, task) }
            .addOnFailureListener { exception -> onTokenFetchFailed(emitter, exception) }
    }

    private fun onTokenFetched(
        emitter: CompletableEmitter,
        task: Task<String>
    ) {
        if (!task.isSuccessful) {
            val errorMessage = "Fetching fcm push token failed"
            Snitcher.getInstance().logError("RegisterPushNotificationsUseCase", errorMessage, task.exception)
            emitter.onError(task.exception ?: IllegalStateException(task.result))
            return
        }

        Snitcher.getInstance().log(Log.DEBUG, "RegisterPushNotificationsUseCase", "fcm push token: %s", task.result)
        // Skips the server call if the subscriber disposed while the token was being fetched.
        // setDisposable ties the inner subscription to the emitter, so disposing the outer
        // Completable also cancels registerToken.
        if (!emitter.isDisposed) {
            emitter.setDisposable(
                pushNotificationRegistrationInteractor
                    .registerToken(task.result)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { emitter.onComplete() },
                        { emitter.onError(it) }
                    )
            )
        }
    }

    private fun onTokenFetchFailed(
        emitter: CompletableEmitter,
        exception: Exception
    ) {
        Snitcher.getInstance().logException("Error obtaining FCM token", exception)
        emitter.onError(exception)
    }
}
