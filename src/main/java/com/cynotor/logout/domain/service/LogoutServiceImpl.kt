/*
 * Watches the stored login state and reacts when it changes to logged out while no
 * controller-driven logout is in progress. In that case it logs the reason and routes the user to
 * the login screen. start subscribes on the IO scheduler and delivers results to the main thread;
 * stop disposes the subscription.
 */
package com.cynotor.logout.domain.service

import android.content.Context
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.repository.LogoutInProgressFlagRepository
import com.cynotor.login.data.model.LoginState
import com.cynotor.login.data.repository.LoginStateRepository
import com.cynotor.logout.LogoutRouter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class LogoutServiceImpl(
    private val loginStateRepository: LoginStateRepository,
    private val logoutRouter: LogoutRouter,
    private val context: Context
) : LogoutService {
    private var disposables = CompositeDisposable()

    private fun observeLoginState() {
        // distinctUntilChanged drops repeated values and skip(1) drops the first distinct value.
        // As a result, only state changes after subscription can trigger navigation.
        loginStateRepository
            .observeLoginState()
            .distinctUntilChanged()
            .skip(1L)
            .doOnNext {
                logLoginState(it)
            }
            .flatMap {
                filterLoggedOut(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The cast holds because filterLoggedOut passes on nothing but LoggedOut
                    // values.
                    sendLogoutRequest(it as LoginState.LoggedOut)
                },
                {
                    logError(it)
                }
            )
            .addTo(disposables)
    }

    private fun logLoginState(it: LoginState) {
        Snitcher.getInstance().info("Login state: $it")
    }

    private fun filterLoggedOut(it: LoginState): ObservableSource<LoginState> {
        // The flag is read on each emission, so a state change made during
        // LogoutControllerImpl.logout is dropped.
        return if (it is LoginState.LoggedOut && !LogoutInProgressFlagRepository.isLogoutInProgress(context)) {
            Observable.just(it)
        } else {
            Observable.empty()
        }
    }

    private fun logError(it: Throwable) {
        Snitcher.getInstance().logException(it)
    }

    fun sendLogoutRequest(it: LoginState.LoggedOut) {
        Snitcher.getInstance().info("Logout request - reason: ${it.reason}")
        logoutRouter.navigateToLogin()
    }

    override fun start() {
        observeLoginState()
    }

    override fun stop() {
        disposables.dispose()
    }
}
