/*
 * Feature-feedback use case typed as a SubmitSurveyUseCase, built from the homes-features API
 * service, the selected-home store and the rated-features store, with no body.
 */
package com.cynotor.common.domain.usecase

import com.cynotor.common.data.api.service.HomesFeaturesApiService
import com.cynotor.common.domain.repository.RatedFeaturesRepository
import com.cynotor.common.domain.repository.SelectedHomeRepository

class SubmitFeatureFeedbackUseCase(
    private val homesFeaturesService: HomesFeaturesApiService,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val ratedFeaturesRepository: RatedFeaturesRepository
) : SubmitSurveyUseCase
