/*
 * Holds an angle as two separate values, degrees and radians, and is Java-serializable.
 */
package com.cynotor.common.data.api.model.mobileDevice

import java.io.Serializable

data class AngleEntity(
    private var degrees: Double,
    private var radians: Double
) : Serializable
