/*
 * Exposes one start method that begins keeping the analytics user id current.
 */
package com.cynotor.common.domain.interactor

interface UpdateAnalyticsUserIdOnAuthenticationChangesUseCase {
    fun start()
}
