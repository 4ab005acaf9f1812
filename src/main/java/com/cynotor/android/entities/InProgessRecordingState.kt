package com.cynotor.android.entities

import java.io.Serializable

/**
 * The recording state the app reports for a run or a step while it is being recorded, e.g.
 * "RECORDING".
 */
data class InProgessRecordingState(
    val state: String,
) : Serializable
