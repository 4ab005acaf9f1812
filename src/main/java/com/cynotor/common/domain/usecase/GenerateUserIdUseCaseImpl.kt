/*
 * Joins the home id and the HashUtils hash of webUsername with an underscore, so home 42 gives
 * "42_" followed by the hash.
 */
package com.cynotor.common.domain.usecase

import com.cynotor.android.utils.HashUtils

@Suppress("KotlinConstantConditions")
class GenerateUserIdUseCaseImpl : GenerateUserIdUseCase {

    override fun generateUserId(
        homeId: Int,
        webUsername: String
    ): String {
        return "${homeId}_${HashUtils.hash(webUsername)}"
    }
}
