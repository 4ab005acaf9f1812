/*
 * Derives a logged-in flag from the session and republishes it when the login-state stream emits
 * or a watched user-config preference changes. start wires up both sources and publishes once
 * right away, and dispose removes them again. Every path ends in refreshLoginState, and observers
 * read the result only through delayedLoggedState.
 */
package com.cynotor.common.domain.detector

import android.content.SharedPreferences
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.UserConfig
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.data.repository.ReactiveDataPublisher
import com.cynotor.common.domain.repository.Session
import com.cynotor.login.data.model.LoginState
import com.cynotor.login.data.repository.LoginStateRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LoginProcessFinishedDetectorImpl(
    private val session: Session,
    private val loginStateRepository: LoginStateRepository
) : LoginProcessFinishedDetector {

    private val loggedStatePublisher by lazy { createLoggedStatePublisher() }
    private var disposable: Disposable? = null

    private val userConfigPreferences by lazy { loadUserConfigPreferences() }
    /**
     * Held in a field because SharedPreferences keeps listeners only weakly; only the homeId and
     * mobileDeviceId keys trigger a recheck, and all other keys are ignored.
     */
    private val onPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        when (key) {
            "homeId", "mobileDeviceId" -> refreshLoginState()
        }
    }

    /**
     * Each read builds a new stream that shifts every published value by OBSERVABLE_DELAY_IN_MS,
     * which is 250 ms.
     */
    override val delayedLoggedState
        get() = loggedStatePublisher
            .observe()
            .delay(OBSERVABLE_DELAY_IN_MS, TimeUnit.MILLISECONDS)

    override fun start() {
        userConfigPreferences.registerOnSharedPreferenceChangeListener(onPreferenceChangeListener)

        disposable = loginStateRepository.observeLoginState()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(::applyLoginState, ::reportError)

        // Publishes the current state now instead of waiting for the first repository or
        // preference event.
        refreshLoginState()
    }

    override fun dispose() {
        userConfigPreferences.unregisterOnSharedPreferenceChangeListener(onPreferenceChangeListener)
        disposable?.dispose()
    }

    private fun applyLoginState(state: LoginState) =
        refreshLoginState(forceLogoutState = state is LoginState.LoggedOut)

    private fun reportError(e: Throwable) {
        Snitcher.getInstance().logException(e)
    }

    /**
     * A LoggedOut emission publishes false without consulting the session; otherwise the session
     * is checked again.
     */
    fun refreshLoginState(forceLogoutState: Boolean = false) {
        if (forceLogoutState) {
            loggedStatePublisher.publish(false)
            return
        }

        loggedStatePublisher.publish(isLoggedIn())
    }

    private fun loadUserConfigPreferences() = UserConfig.getPreferences()

    private fun createLoggedStatePublisher() = ReactiveDataPublisher(isLoggedIn())

    private fun isLoggedIn() = try {
        // All three checks must pass; a missing home id falls back to -1, so a missing id and an
        // id of 0 both yield false.
        session.isRegistered() && (session.getSelectedHomeId()?.toInt() ?: -1) > 0 && session.isSessionValid()
    } catch (e: NoHomeSelectedException) {
        false
    }
}
