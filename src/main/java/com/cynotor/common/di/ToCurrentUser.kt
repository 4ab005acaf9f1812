package com.cynotor.common.di

import com.cynotor.common.analytics.data.repository.CurrentUser
import com.cynotor.userinfo.domain.model.UserInfo

/**
 * Maps a [UserInfo] from the userinfo domain to a [CurrentUser] for the elasticsearch repository.
 */
internal fun toCurrentUser(user: UserInfo) = CurrentUser(
    email = user.emailAddress ?: "unknown",
    homeId = user.homeId ?: -1,
)
