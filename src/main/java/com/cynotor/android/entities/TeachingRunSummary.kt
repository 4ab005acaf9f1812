package com.cynotor.android.entities

import java.io.Serializable

/**
 * The settings one teaching run covers, as display texts. A null value means the run does not
 * cover that setting.
 */
data class TeachingRunSummary(
    val temperatureRange: String?,
    val fanSpeed: String?,
    val swing: String?,
) : Serializable
