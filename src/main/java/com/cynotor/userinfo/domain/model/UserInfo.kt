/*
 * Holds a user's email address and home id, and either may be null.
 */
package com.cynotor.userinfo.domain.model

data class UserInfo(
    val emailAddress: String?,
    val homeId: Int?
)
