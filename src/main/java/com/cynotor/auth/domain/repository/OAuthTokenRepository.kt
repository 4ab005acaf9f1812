/*
 * Contract for an OAuth token store: a synchronous nullable token, reactive streams of tokens and
 * of token changes, and Completable operations to exchange an authorization code, refresh the
 * token and log out.
 */
package com.cynotor.auth.domain.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface OAuthTokenRepository : Repository {
    val accessToken: String?
    fun observeTokens(): Observable<Optional<String>>
    fun loadStoredToken(): Single<String>
    fun observeTokenChanges(): Observable<String>
    fun exchangeCodeForToken(code: String, challenge: String, redirectUri: String): Completable
    fun refreshToken(): Completable
    fun logout(): Completable
}
