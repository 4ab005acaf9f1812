package com.cynotor.location.geofencing.homearea.preferences.data.repository

import com.cynotor.common.domain.repository.Repository
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

/**
 * Represents the contract for the distance unit repository.
 */
interface DistanceUnitRepository : Repository {

    /**
     * Retrieves the saved [DistanceUnit].
     * @return The corresponding [DistanceUnit], or null if none is saved.
     */
    fun getDistanceUnit(): DistanceUnit?

    /**
     * Stores [distanceUnit]; null removes the stored unit.
     */
    fun saveDistanceUnit(distanceUnit: DistanceUnit?)
}
