/*
 * Sealed response type, implemented here by the side-effect list and user-error entities.
 */
package com.cynotor.device.data.entity

sealed interface RemoveDeviceSideEffectResponseEntity
