package com.cynotor.common.data.api.model.home

/**
 * Holds the away radius of the home.
 *
 * @param awayRadiusInMeters away radius in meters
 */
data class UpdateAwayDistanceEntity(
    private val awayRadiusInMeters: Float)
