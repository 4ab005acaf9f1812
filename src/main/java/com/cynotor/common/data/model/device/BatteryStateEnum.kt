/*
 * Two battery levels a device can report: normal or low.
 */
package com.cynotor.common.data.model.device

enum class BatteryStateEnum {
    NORMAL,
    LOW
}
