/*
 * Forwards the nullable user id unchanged to AnalyticsRepository.setUserId, with no checks.
 */
package com.cynotor.common.domain.usecase

import com.cynotor.common.analytics.domain.repository.AnalyticsRepository

class SetAnalyticsUserIdForTrackerUseCaseImpl(
    private val analyticsRepository: AnalyticsRepository
): SetAnalyticsUserIdForTrackerUseCase {
    override fun setAnalyticsUserId(userId: String?) {
        analyticsRepository.setUserId(userId)
    }
}
