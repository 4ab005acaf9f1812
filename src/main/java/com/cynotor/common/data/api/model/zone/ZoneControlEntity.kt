/*
 * Carries a zone's control settings as immutable values with generated equality.
 */
package com.cynotor.common.data.api.model.zone

data class ZoneControlEntity(
    val type: String,
    val earlyStartEnabled: Boolean,
    val heatingCircuit: Int,
    val heatupGradient: Double
)
