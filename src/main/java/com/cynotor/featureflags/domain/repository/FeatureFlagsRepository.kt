/*
 * Contract for reading feature flags: a one-off check per flag or the full set of flags, plus
 * streams for a single flag or for the enabled set.
 */
package com.cynotor.featureflags.domain.repository

import com.cynotor.common.domain.repository.Repository
import com.cynotor.featureflags.domain.model.FeatureFlag
import io.reactivex.Observable

interface FeatureFlagsRepository : Repository {
    fun isFeatureFlagEnabled(feature: FeatureFlag): Boolean

    fun observeFeatureFlag(feature: FeatureFlag): Observable<Boolean>

    fun observeEnabledFeatures(): Observable<Set<FeatureFlag>>

    fun getFeatureFlags(): Set<FeatureFlag>
}
