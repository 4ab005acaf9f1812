/*
 * Pairs a one-off logged-in check with a stream of login-state updates.
 */
package com.cynotor.login.data.repository

import com.cynotor.login.data.model.LoginState
import io.reactivex.Observable

interface LoginStateRepository {

    val isLoggedIn : Boolean

    fun observeLoginState(): Observable<LoginState>
}
