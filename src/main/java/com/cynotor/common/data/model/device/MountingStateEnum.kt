/*
 * Mounting progress of a device: unmounted, mounting, then calibrated.
 */
package com.cynotor.common.data.model.device

enum class MountingStateEnum {
    UNMOUNTED,
    MOUNTING,
    CALIBRATED
}
