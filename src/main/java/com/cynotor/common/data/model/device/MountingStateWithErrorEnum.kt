/*
 * Holds the same three mounting values as MountingStateEnum, in the same order.
 */
package com.cynotor.common.data.model.device

enum class MountingStateWithErrorEnum {
    UNMOUNTED,
    MOUNTING,
    CALIBRATED
}
