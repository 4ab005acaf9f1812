package com.cynotor.location.geofencing.homearea.preferences.data.model

/**
 * Represents a pair of the Title and Description of a Home Area.
 * @param title The title of the Home Area.
 * @param description The Description of the Home Area.
 */
internal data class TitleAndDescriptionModel(
    val title: String = "",
    val description: String = "",
)
