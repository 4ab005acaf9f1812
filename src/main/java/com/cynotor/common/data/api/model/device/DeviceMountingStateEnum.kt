/*
 * Three mounting states for a device in the API model.
 */
package com.cynotor.common.data.api.model.device

enum class DeviceMountingStateEnum {
    UNMOUNTED,
    MOUNTING,
    CALIBRATED
}
