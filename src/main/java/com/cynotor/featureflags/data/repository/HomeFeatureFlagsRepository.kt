/*
 * Answers feature-flag queries from the enabled features of the currently selected home, and keeps
 * the last set seen on the observed stream. Synchronous checks use that kept set, but read the
 * selected home directly until observeEnabledFeatures has emitted a non-empty set.
 */
package com.cynotor.featureflags.data.repository

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.featureflags.domain.model.FeatureFlag
import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import io.reactivex.Observable

class HomeFeatureFlagsRepository(
    private val selectedHomeRepository: SelectedHomeRepository
) : FeatureFlagsRepository {

    // Last set of enabled features emitted by the selected home
    private var features: Set<FeatureFlag> = emptySet()

    override fun isFeatureFlagEnabled(feature: FeatureFlag): Boolean {
        // An empty set means either nothing has been observed yet or the home enables no features,
        // and both cases fall through to the selected home.
        return if (features.isNotEmpty()) {
            features.contains(feature)
        } else {
            selectedHomeRepository.selectedHome?.enabledFeatures?.contains(feature) ?: false
        }
    }

    override fun observeFeatureFlag(feature: FeatureFlag): Observable<Boolean> {
        return observeEnabledFeatures().map { it.contains(feature) }
    }

    override fun observeEnabledFeatures(): Observable<Set<FeatureFlag>> {
        // Homes with no value or no feature set are skipped rather than emitted as an empty set,
        // so the kept set is not cleared by them.
        return selectedHomeRepository.observeSelectedHome()
            .flatMap { home ->
                home.value?.enabledFeatures?.let { Observable.just(it) }
                    ?: Observable.empty()
            }
            .doOnNext { features -> this.features = features }
    }

    override fun getFeatureFlags(): Set<FeatureFlag> {
        return FeatureFlag.values().toSet()
    }

    override fun clear() {
        // No op
    }
}
