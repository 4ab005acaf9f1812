/*
 * Logs the user out by tearing down local state and reporting completion through an RxJava
 * Completable. A call to logout immediately sets the in-progress flag, resets the appearance, runs
 * the hooks, stops services and cancels work; none of this waits for subscription. The returned
 * chain then unregisters push notifications, clears the repositories, resets the app on the UI
 * thread and finally clears the flag. The flag lets LogoutServiceImpl ignore the LoggedOut state
 * that this logout produces.
 */
package com.cynotor.logout.domain.controller

import androidx.work.WorkManager
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.repository.LogoutInProgressFlagRepository
import com.cynotor.common.domain.controller.RepositoryCleaner
import com.cynotor.home.settings.domain.usecase.ModifyAppearanceUseCase
import com.cynotor.login.domain.service.LoginService
import com.cynotor.logout.domain.LogoutHook
import com.cynotor.notifications.domain.usecase.UnregisterPushNotificationsUseCase
import com.cynotor.service.domain.manager.ServiceManager
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource
import org.jetbrains.anko.runOnUiThread

class LogoutControllerImpl(
    private val repositoryCleaner: RepositoryCleaner,
    private val application: TadoApplication,
    private val serviceManager: ServiceManager,
    private val loginService: LoginService,
    private val unregisterPushNotificationsUseCase: UnregisterPushNotificationsUseCase,
    private val modifyAppearanceUseCase: ModifyAppearanceUseCase,
    private val logoutHooks: () -> Collection<LogoutHook>
) : LogoutController {
    /**
     * The lock covers only the eager steps; the returned Completable runs later, outside it.
     */
    @Synchronized
    override fun logout(): Completable {
        // The flag is set first so that a LoggedOut state seen during the teardown is not treated
        // as a separate logout request.
        LogoutInProgressFlagRepository.markLogoutInProgress(application)
        modifyAppearanceUseCase.resetAppearance(application)
        logoutHooks().forEach { it.onLogout() }
        stopServices()
        cancelWork()
        return unregisterPushNotificationsUseCase
            .unregister()
            .onErrorResumeNext {
                handleLogoutError(it)
            }
            .andThen(
                Completable.create { emitter ->
                    clearRepositories(emitter)
                }
            )
    }

    @Synchronized
    override fun clearData(onClearFinished: () -> Unit) {
        repositoryCleaner.clearAll {
            onClearFinished()
        }
    }

    fun cancelWork() {
        WorkManager.getInstance(application).cancelAllWork()
    }

    fun resetAppOnUiThread(doneCallback: (() -> Unit)?) {
        // resetApp runs on the UI thread, and the callback runs only after it, so completion
        // always follows the reset.
        application.runOnUiThread {
            application.resetApp()
            doneCallback?.invoke()
        }
    }

    fun stopServices() {
        loginService.stop()
        serviceManager.stop()
    }

    private fun handleLogoutError(it: Throwable): CompletableSource {
        Snitcher.getInstance().logException(it)
        return Completable.complete()
    }

    private fun clearRepositories(emitter: CompletableEmitter) {
        repositoryCleaner.clearAll {
            resetAndComplete(emitter)
        }
    }

    private fun resetAndComplete(emitter: CompletableEmitter) {
        resetAppOnUiThread { clearFlagAndComplete(emitter) }
    }

    /**
     * The flag is cleared only after the repositories are cleared and the app is reset, right
     * before the Completable completes.
     */
    private fun clearFlagAndComplete(emitter: CompletableEmitter) {
        LogoutInProgressFlagRepository.clearLogoutInProgress(application)
        emitter.onComplete()
    }
}
