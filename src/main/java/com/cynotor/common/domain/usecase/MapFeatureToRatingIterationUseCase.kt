/*
 * Empty marker interface implemented by MapFeatureToRatingIterationUseCaseImpl.
 */
package com.cynotor.common.domain.usecase

interface MapFeatureToRatingIterationUseCase
