package com.cynotor.android.entities

/**
 * One step of a teaching run: the setting the installer puts the AC in with its remote while the
 * device records the command.
 */
data class TeachingStep(
    val recordingRunIndex: Int,
    val recordingStepIndex: Int,
    val acSetting: ACSetting,
)
