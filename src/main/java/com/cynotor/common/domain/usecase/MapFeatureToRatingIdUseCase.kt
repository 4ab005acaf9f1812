/*
 * Empty marker interface implemented by MapFeatureToRatingIdUseCaseImpl.
 */
package com.cynotor.common.domain.usecase

interface MapFeatureToRatingIdUseCase
