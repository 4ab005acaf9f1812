/*
 * Serializable holder for one angle given in both degrees and radians.
 */
package com.cynotor.common.data.model.mobileDevice

import java.io.Serializable

data class AngleModel(
    val degrees: Double,
    val radians: Double
) : Serializable
