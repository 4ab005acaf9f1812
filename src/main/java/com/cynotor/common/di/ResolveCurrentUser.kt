/*
 * Converts an optional UserInfo to a CurrentUser. An empty optional gives email "unknown" and home
 * id -1, the same defaults toCurrentUser applies to missing fields.
 */
package com.cynotor.common.di

import com.cynotor.common.analytics.data.repository.CurrentUser
import com.cynotor.common.domain.model.Optional
import com.cynotor.userinfo.domain.model.UserInfo

internal fun resolveCurrentUser(optionalUser: Optional<UserInfo>): CurrentUser {
    val user = optionalUser.map(::toCurrentUser).getOrNull()
    return user ?: CurrentUser("unknown", -1)
}
