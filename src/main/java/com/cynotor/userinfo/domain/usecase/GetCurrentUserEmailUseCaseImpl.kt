/*
 * Reads the current user's email by parsing the stored access token again on each call.
 */
package com.cynotor.userinfo.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository

class GetCurrentUserEmailUseCaseImpl(
    private val oAuthTokenRepository: OAuthTokenRepository,
    private val parseUserInfoFromOauthTokenUseCase: ParseUserInfoFromOauthTokenUseCase
) : GetCurrentUserEmailUseCase {
    /**
     * Returns null when no token is stored or parsing fails, so callers cannot tell those cases
     * apart.
     */
    override fun getCurrentUserEmail(): String? =
        oAuthTokenRepository.accessToken
            ?.let { parseUserInfoFromOauthTokenUseCase.parseUserInfo(it) }
            ?.emailAddress
}
