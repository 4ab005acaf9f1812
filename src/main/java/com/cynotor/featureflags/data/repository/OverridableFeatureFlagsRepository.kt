/*
 * Each read looks up the flag's stored state again. A changed override therefore shows up in the
 * next read, or in the next emission from the wrapped stream. observeFeatureFlag is derived from
 * observeEnabledFeatures, so both paths apply the same rule.
 */
package com.cynotor.featureflags.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.cynotor.featureflags.domain.model.FeatureFlag
import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import io.reactivex.Observable

/**
 * Wraps [repo] with the per-flag overrides set in the feature flags debug screen, stored in the
 * "feature_flags_override" preferences under the flag's name.
 */
class OverridableFeatureFlagsRepository(
    context: Context,
    private val repo: FeatureFlagsRepository
) : FeatureFlagsRepository {

    enum class State(val id: String) {
        NON_OVERRIDDEN("non_overridden"),
        ALWAYS_ENABLED("always_enabled"),
        ALWAYS_DISABLED("always_disabled");

        companion object {
            /**
             * A null or unknown stored id falls back to NON_OVERRIDDEN, so with no preference the
             * flag follows the wrapped repository.
             */
            fun fromId(id: String?): State = values().firstOrNull { it.id == id } ?: NON_OVERRIDDEN
        }
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun stateOf(feature: FeatureFlag): State =
        State.fromId(prefs.getString(feature.name, null))

    /**
     * Example: the wrapped repository says true but the state is ALWAYS_DISABLED, so the result is
     * false.
     */
    private fun applyOverride(feature: FeatureFlag, enabled: Boolean): Boolean =
        when (stateOf(feature)) {
            State.NON_OVERRIDDEN -> enabled
            State.ALWAYS_ENABLED -> true
            State.ALWAYS_DISABLED -> false
        }

    override fun isFeatureFlagEnabled(feature: FeatureFlag): Boolean =
        applyOverride(feature, repo.isFeatureFlagEnabled(feature))

    override fun observeFeatureFlag(feature: FeatureFlag): Observable<Boolean> =
        observeEnabledFeatures().map { it.contains(feature) }

    /**
     * Checks every FeatureFlag, not only the upstream set, so an ALWAYS_ENABLED flag appears even
     * when upstream lacks it.
     */
    override fun observeEnabledFeatures(): Observable<Set<FeatureFlag>> =
        repo.observeEnabledFeatures().map { enabled ->
            FeatureFlag.values().filter { applyOverride(it, enabled.contains(it)) }.toSet()
        }

    /**
     * Returns the wrapped set unchanged; overrides do not apply here.
     */
    override fun getFeatureFlags(): Set<FeatureFlag> = repo.getFeatureFlags()

    /**
     * Clears only the overrides, which puts every flag back to NON_OVERRIDDEN; the wrapped
     * repository is not cleared.
     */
    override fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREFERENCES_NAME = "feature_flags_override"
    }
}
