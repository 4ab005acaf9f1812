/*
 * Builds a user id from the home id and web username, then pushes that same id to the analytics
 * repository and to the tracker. Reset clears both by passing null.
 */
package com.cynotor.common.domain.interactor

import com.cynotor.common.analytics.domain.repository.AnalyticsUserIdRepository
import com.cynotor.common.domain.usecase.GenerateUserIdUseCase
import com.cynotor.common.domain.usecase.SetAnalyticsUserIdForTrackerUseCase

class AnalyticsUserIdInteractorImpl(
    private val generateUserIdUseCase: GenerateUserIdUseCase,
    private val repository: AnalyticsUserIdRepository,
    private val setAnalyticsUserIdForTrackerUseCase: SetAnalyticsUserIdForTrackerUseCase
) : AnalyticsUserIdInteractor {

    override fun updateUserId(homeId: Int?, webUsername: String) {
        // -1 marks a missing home id
        val userId = generateUserIdUseCase.generateUserId(homeId = homeId ?: -1, webUsername = webUsername)
        // The repository and the tracker receive the identical value, so they report the same user
        // after every update.
        repository.setUserId(userId)
        setAnalyticsUserIdForTrackerUseCase.setAnalyticsUserId(userId)
    }

    override fun reset() {
        // Both targets get null together, so neither keeps an id the other has dropped.
        repository.setUserId(null)
        setAnalyticsUserIdForTrackerUseCase.setAnalyticsUserId(null)
    }

}
