package com.cynotor.installation.data.model

/**
 * Holds the texts for a location permission dialog, including both button labels.
 */
data class LocationDialogPermissionModel(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
)
