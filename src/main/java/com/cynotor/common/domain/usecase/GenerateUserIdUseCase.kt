/*
 * Builds a String user id from a home id and web username.
 */
package com.cynotor.common.domain.usecase

interface GenerateUserIdUseCase {
    fun generateUserId(homeId: Int, webUsername: String): String
}
