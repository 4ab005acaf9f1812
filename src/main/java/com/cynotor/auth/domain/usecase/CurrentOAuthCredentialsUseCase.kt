/*
 * Exposes the repository's current access token and its token stream; hasCredentials is true only
 * when that token is neither null nor empty.
 */
package com.cynotor.auth.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import io.reactivex.Observable

class CurrentOAuthCredentialsUseCase(private val oAuthRepository: OAuthTokenRepository) {
    val accessToken: String?
        get() = oAuthRepository.accessToken

    fun observeAccessToken(): Observable<*> {
        return oAuthRepository.observeTokens()
    }

    fun hasCredentials(): Boolean {
        return !accessToken.isNullOrEmpty()
    }
}
