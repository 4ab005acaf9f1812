package com.cynotor.android.entities

import java.io.Serializable

/**
 * One run of a mode's teaching: a series of steps that together record the settings its summary
 * names.
 */
data class TeachingRun(
    val summary: TeachingRunSummary,
) : Serializable
