package com.cynotor.location.geofencing.homearea.preferences.domain

import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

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
}
