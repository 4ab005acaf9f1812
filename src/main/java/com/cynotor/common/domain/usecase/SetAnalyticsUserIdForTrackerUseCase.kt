/*
 * Passes a nullable user id on to the analytics tracker.
 */
package com.cynotor.common.domain.usecase

interface SetAnalyticsUserIdForTrackerUseCase {
    fun setAnalyticsUserId(userId: String?)
}
