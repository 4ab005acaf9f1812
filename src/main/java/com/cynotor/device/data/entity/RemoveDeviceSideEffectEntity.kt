/*
 * Sealed family of side-effect kinds, each subclass passing only an optional description to the
 * private base field.
 */
package com.cynotor.device.data.entity

sealed class RemoveDeviceSideEffectEntity(
    private val description: String?,
) {
    class ZoneControllerSideEffectEntity(description: String?) : RemoveDeviceSideEffectEntity(description)

    class HotWaterControllerSideEffectEntity(description: String?) : RemoveDeviceSideEffectEntity(description)

    class RoomEmptySideEffectEntity(description: String?) : RemoveDeviceSideEffectEntity(description)
}
