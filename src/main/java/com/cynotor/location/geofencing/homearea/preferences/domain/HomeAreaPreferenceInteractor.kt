package com.cynotor.location.geofencing.homearea.preferences.domain

import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit
import io.reactivex.Completable

/**
 * Contract for the home area interactor in the preferences feature.
 */
internal interface HomeAreaPreferenceInteractor {

    /**
     * Retrieves the user's home area details.
     * @return The [FenceModel].
     */
    fun getFence(): FenceModel?

    /**
     * Retrieves the [DistanceUnit] of the user.
     */
    fun getDistanceUnit(): DistanceUnit

    /**
     * Stores the [DistanceUnit] the user picked.
     */
    fun saveDistanceUnit(unit: DistanceUnit)

    /**
     * The radii, in meters, that a fence may have in the given [unit].
     */
    fun getAllowedDistanceRange(unit: DistanceUnit): ClosedFloatingPointRange<Float>

    /**
     * Sends the fence radius of the selected home to the server, then refreshes the home.
     */
    fun saveFence(fence: FenceModel): Completable
}
