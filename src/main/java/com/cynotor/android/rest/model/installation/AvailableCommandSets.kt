package com.cynotor.android.rest.model.installation

/**
 * The command sets the AC may understand, best match first.
 */
data class AvailableCommandSets(
    val availableCommandSets: List<AcCommandSet>?,
)
