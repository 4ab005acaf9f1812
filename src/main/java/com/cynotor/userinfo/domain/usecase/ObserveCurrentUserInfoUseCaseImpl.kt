/*
 * Maps each emission of the repository's token stream to parsed user info, so subscribers get a
 * new value whenever the tokens change.
 */
package com.cynotor.userinfo.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.common.domain.model.Optional
import com.cynotor.userinfo.domain.model.UserInfo
import io.reactivex.Observable

class ObserveCurrentUserInfoUseCaseImpl(
    private val oAuthTokenRepository: OAuthTokenRepository,
    private val parseUserInfoFromOauthTokenUseCase: ParseUserInfoFromOauthTokenUseCase
) : ObserveCurrentUserInfoUseCase {
    /**
     * Emits Optional(null) both when there is no access token and when parsing fails, because
     * `parseUserInfo` returns null on any error.
     */
    override fun observeCurrentUserInfo(): Observable<Optional<UserInfo>> =
        oAuthTokenRepository.observeTokens()
            .map { optionalAccessToken ->
                optionalAccessToken.value
                    ?.let { Optional(parseUserInfoFromOauthTokenUseCase.parseUserInfo(it)) }
                    ?: Optional(null)
            }
}
