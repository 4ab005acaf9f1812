package com.cynotor.common.domain.repository

/**
 * Adds no members, only the clear() contract inherited from Repository.
 */
interface RatedFeaturesRepository : Repository
