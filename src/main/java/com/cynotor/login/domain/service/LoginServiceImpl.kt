/*
 * Keeps scheduling periodic OAuth refreshes while the user is logged in, driven by the login-state
 * stream. start subscribes to the repository's stream and logs every state. It passes only
 * LoggedIn states on, and each one triggers the scheduler on the main thread. stop disposes the
 * subscription.
 */
package com.cynotor.login.domain.service

import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.data.worker.OAuthForceRequestScheduler
import com.cynotor.login.data.model.LoginState
import com.cynotor.login.data.repository.LoginStateRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class LoginServiceImpl(
    private val loginStateRepository: LoginStateRepository,
    private val oAuthForceRequestScheduler: OAuthForceRequestScheduler,
) : LoginService {

    /**
     * Holds the single subscription made in start. Once disposed, it disposes anything added to it
     * later, so calling start after stop keeps no subscription.
     */
    private val disposeBag = CompositeDisposable()

    override fun start() {
        // An error reaches logError and ends the stream, so no later states are observed.
        loginStateRepository.observeLoginState()
            .doOnNext(::logLoginState)
            .flatMap(::filterLoggedIn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::forceRefreshOAuth, ::logError)
            .addTo(disposeBag)
    }

    override fun stop() {
        disposeBag.dispose()
    }

    private fun logLoginState(state: LoginState) {
        Snitcher.getInstance().info("Login state: $state")
    }

    /**
     * Used with flatMap, this drops every non-LoggedIn state. A LoggedOut-style state produces an
     * empty source and no refresh is scheduled.
     */
    private fun filterLoggedIn(state: LoginState): ObservableSource<LoginState.LoggedIn> {
        if (state is LoginState.LoggedIn) {
            return Observable.just(state)
        }
        return Observable.empty()
    }

    /**
     * Runs once for each LoggedIn emission, so repeated LoggedIn states call schedulePeriodic
     * again.
     */
    private fun forceRefreshOAuth(loggedIn: LoginState.LoggedIn) {
        oAuthForceRequestScheduler.schedulePeriodic()
    }

    private fun logError(e: Throwable) {
        Snitcher.getInstance().logException(e)
    }
}
