/*
 * Three device categories: gateway or bridge, wireless remote, valve.
 */
package com.cynotor.common.data.model.device

enum class DeviceCategoryEnum {
    GATEWAY_OR_BRIDGE,
    WIRELESS_REMOTE,
    VALVE
}
