/*
 * Clears the repository as soon as initOAuth is called, then returns the code-for-token exchange
 * as a Completable, so the clear is not deferred until subscription.
 */
package com.cynotor.auth.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import io.reactivex.Completable

class InitOAuthUseCase(private val oAuthRepository : OAuthTokenRepository) {

    fun initOAuth(code: String, challenge: String, redirectUri: String): Completable {
        oAuthRepository.clear()
        return oAuthRepository.exchangeCodeForToken(code, challenge, redirectUri)
    }
}
