/*
 * Flags whether dazzle mode is supported for a room and whether it is enabled.
 */
package com.cynotor.common.data.api.model.room

import java.io.Serializable

data class DazzleModeEntity(
        var enabled: Boolean,
        var supported: Boolean
) : Serializable
