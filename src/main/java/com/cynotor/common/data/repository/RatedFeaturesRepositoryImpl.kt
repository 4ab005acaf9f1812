/*
 * Reads per-feature collapsed flags from a private preferences file named rated_features, opened
 * lazily on first use. Each key is the prefix plus the feature's name, so a feature named X uses
 * rating_collapsed_X. Unset flags read false, and clear empties the whole file.
 */
package com.cynotor.common.data.repository

import com.cynotor.featureflags.domain.model.RatedFeature
import android.content.Context
import android.content.SharedPreferences
import com.cynotor.common.domain.repository.RatedFeaturesRepository
import com.cynotor.common.domain.usecase.MapFeatureToRatingIterationUseCase

class RatedFeaturesRepositoryImpl(
  private val context: Context,
  private val mapFeatureToRatingIterationUseCase: MapFeatureToRatingIterationUseCase
) : RatedFeaturesRepository {

  private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

  override fun clear() {
    prefs.edit().clear().apply()
  }

  override fun isRatingCollapsed(feature: RatedFeature): Boolean =
    prefs.getBoolean(KEY_RATING_COLLAPSED_PREFIX + feature.name, false)

  companion object {
    const val PREFERENCES_NAME = "rated_features"
    private const val KEY_RATING_COLLAPSED_PREFIX = "rating_collapsed_"
  }
}
