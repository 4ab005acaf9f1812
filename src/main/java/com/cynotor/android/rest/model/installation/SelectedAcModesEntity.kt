/*
 * Wraps a list of ModeEnum values under the selectedAcModes field.
 */
package com.cynotor.android.rest.model.installation

data class SelectedAcModesEntity(val selectedAcModes: List<ModeEnum>)
