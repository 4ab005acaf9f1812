/*
 * Compares a given home id with the one parsed from the stored access token and, when they differ,
 * starts a token refresh on the io scheduler without returning anything to the caller.
 */
package com.cynotor.auth.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.userinfo.domain.usecase.ParseUserInfoFromOauthTokenUseCase
import io.reactivex.schedulers.Schedulers

class RefreshTokenOnHomeIdMismatchUseCase(
    private val oAuthRepository : OAuthTokenRepository,
    private val parseUserInfoFromOauthTokenUseCase : ParseUserInfoFromOauthTokenUseCase
) {
    fun refreshOnHomeIdMismatch(homeId: Int?) {
        val userInfo = oAuthRepository.accessToken?.let {
            parseUserInfoFromOauthTokenUseCase.parseUserInfo(it)
        }

        // A missing token leaves userInfo null, so any non-null homeId triggers a refresh, while a
        // null homeId with no token does not.
        if (homeId != userInfo?.homeId) {
            oAuthRepository.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeCompletable()
        }
    }
}
