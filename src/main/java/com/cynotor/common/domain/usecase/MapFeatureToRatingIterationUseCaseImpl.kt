/*
 * Bodiless implementation of the MapFeatureToRatingIterationUseCase marker interface.
 */
package com.cynotor.common.domain.usecase

class MapFeatureToRatingIterationUseCaseImpl : MapFeatureToRatingIterationUseCase
