/*
 * Empty interface with no members, implemented by IsFeatureFlagEnabledUseCaseImpl.
 */
package com.cynotor.featureflags.domain.usecase

interface IsFeatureFlagEnabledUseCase
