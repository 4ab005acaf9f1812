/*
 * Session contract covering login and registration checks, access and refresh tokens, an integer
 * state, the selected home id, and a Boolean Observable.
 */
package com.cynotor.common.domain.repository

import io.reactivex.Observable

interface Session {
    fun isLoggedIn(): Boolean

    fun isRegistered(): Boolean

    fun isSessionValid(): Boolean

    fun getAccessToken(): String
    fun setAccessToken(token: String)
    fun getRefreshToken(): String

    fun getSessionState(): Int
    fun setSelectedHomeId(selectedHomeId: Int?)

    fun getSelectedHomeId(): Int?

    fun observeSession(): Observable<Boolean>
}
