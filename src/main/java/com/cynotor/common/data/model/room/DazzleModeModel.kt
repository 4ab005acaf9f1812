/*
 * Plain value pairing a dazzle mode's enabled flag with its supported flag.
 */
package com.cynotor.common.data.model.room

data class DazzleModeModel(
    val enabled: Boolean,
    val supported: Boolean
)
