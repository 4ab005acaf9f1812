/*
 * Wraps a list of ModeEnum values under the availableAcModes field.
 */
package com.cynotor.android.rest.model.installation

data class AvailableAcModesEntity(val availableAcModes: List<ModeEnum>)
