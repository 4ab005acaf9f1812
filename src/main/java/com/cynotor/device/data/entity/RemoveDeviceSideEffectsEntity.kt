/*
 * Side-effect response that wraps the list of side-effect entities.
 */
package com.cynotor.device.data.entity

data class RemoveDeviceSideEffectsEntity(
    private val sideEffects: List<RemoveDeviceSideEffectEntity>,
) : RemoveDeviceSideEffectResponseEntity
