/*
 * Declares a stream of the current user's info, with each item wrapped in Optional.
 */
package com.cynotor.userinfo.domain.usecase

import com.cynotor.common.domain.model.Optional
import com.cynotor.userinfo.domain.model.UserInfo
import io.reactivex.Observable

interface ObserveCurrentUserInfoUseCase {
    fun observeCurrentUserInfo(): Observable<Optional<UserInfo>>
}
