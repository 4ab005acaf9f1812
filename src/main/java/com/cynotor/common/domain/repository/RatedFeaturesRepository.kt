package com.cynotor.common.domain.repository

import com.cynotor.featureflags.domain.model.RatedFeature

/**
 * Stored rating-card state per rated feature, cleared through the Repository contract.
 */
interface RatedFeaturesRepository : Repository {

    fun isRatingCollapsed(feature: RatedFeature): Boolean
}
