/*
 * Marker interface with no members, implemented by SubmitFeatureFeedbackUseCase.
 */
package com.cynotor.common.domain.usecase

interface SubmitSurveyUseCase
