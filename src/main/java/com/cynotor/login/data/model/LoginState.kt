/*
 * Models whether the user is logged in, with an optional logout reason.
 */
package com.cynotor.login.data.model

sealed class LoginState {
    object LoggedIn : LoginState()
    data class LoggedOut(val reason: String? = null) : LoginState()
}
