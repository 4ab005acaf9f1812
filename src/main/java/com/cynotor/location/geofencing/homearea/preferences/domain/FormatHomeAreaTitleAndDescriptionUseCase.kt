package com.cynotor.location.geofencing.homearea.preferences.domain

import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.data.model.TitleAndDescriptionModel
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

/**
 * Represents the format home area title and description use case.
 */
internal interface FormatHomeAreaTitleAndDescriptionUseCase {

    /**
     * Formats the Title and Description to be shown in the home area map.
     * @param fence The [FenceModel] to be formatted.
     * @param unit The current [DistanceUnit].
     * @return The pair of Title and Description.
     */
    fun format(fence: FenceModel, unit: DistanceUnit): TitleAndDescriptionModel
}
