package com.cynotor.android.entities

import com.cynotor.android.rest.model.installation.ModeEnum
import java.io.Serializable

/**
 * The teaching of one AC mode of a recording: what it covers and the runs the installer goes
 * through, each run a series of steps.
 */
data class TeachingMode(
    val mode: ModeEnum,
    val capabilities: ACModeRecordingCapabilities?,
    val runs: List<TeachingRun>,
) : Serializable
