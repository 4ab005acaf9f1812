/*
 * Declares a synchronous lookup of the current user's email, which may be null.
 */
package com.cynotor.userinfo.domain.usecase

interface GetCurrentUserEmailUseCase {
    fun getCurrentUserEmail(): String?
}
