package com.cynotor.common.domain.usecase

/**
 * Implements the marker interface and takes a MapFeatureToRatingIterationUseCase through its
 * constructor.
 */
class MapFeatureToRatingIdUseCaseImpl(
    private val mapFeatureToRatingIterationUseCase: MapFeatureToRatingIterationUseCase
) : MapFeatureToRatingIdUseCase {
}
