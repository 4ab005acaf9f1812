/*
 * Sealed result type, implemented here by the success and user-error entities.
 */
package com.cynotor.device.data.entity

sealed interface RemoveDeviceResultResponseEntity
