/*
 * Serializable holder of one nullable mounting-state value, kept private.
 */
package com.cynotor.common.data.api.model.device

import java.io.Serializable

data class DeviceMountingStateEntity(
    private val value: DeviceMountingStateEnum?
) : Serializable
