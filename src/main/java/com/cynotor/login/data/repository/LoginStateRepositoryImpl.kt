/*
 * Derives login state from whether OAuth credentials exist. It does this both on demand and each
 * time the access-token stream emits.
 */
package com.cynotor.login.data.repository

import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import com.cynotor.login.data.model.LoginState
import io.reactivex.Observable

class LoginStateRepositoryImpl(
    private val currentOAuthCredentials : CurrentOAuthCredentialsUseCase
) : LoginStateRepository {

    override fun observeLoginState(): Observable<LoginState> {
        // The emitted token is ignored. Each emission triggers a fresh hasCredentials() check, so
        // the state reflects the credentials at that moment.
        return currentOAuthCredentials.observeAccessToken()
                .map { currentLoginState() }
    }

    override val isLoggedIn: Boolean
        get() = currentLoginState() is LoginState.LoggedIn

    fun currentLoginState() : LoginState {
        return if (currentOAuthCredentials.hasCredentials()) {
            LoginState.LoggedIn
        } else {
            LoginState.LoggedOut()
        }
    }

}
