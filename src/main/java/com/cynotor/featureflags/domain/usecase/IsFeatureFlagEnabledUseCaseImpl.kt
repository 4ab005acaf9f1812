/*
 * Turns the repository's stream of enabled-flag sets into a stream of booleans for one flag.
 */
package com.cynotor.featureflags.domain.usecase

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.featureflags.domain.model.FeatureFlag
import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import io.reactivex.Observable

class IsFeatureFlagEnabledUseCaseImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    private val featureFlagsRepository: FeatureFlagsRepository
) : IsFeatureFlagEnabledUseCase {

    /**
     * Each set the repository emits is mapped to whether it contains the flag, and an empty set
     * gives false. Equal results are not filtered, so the stream can emit the same value twice. As
     * an operator it is called as useCase(flag).
     */
    operator fun invoke(featureFlag: FeatureFlag): Observable<Boolean> =
        featureFlagsRepository.observeEnabledFeatures()
            .map { enabledFeatures: Set<FeatureFlag> -> enabledFeatures.contains(featureFlag) }
}
