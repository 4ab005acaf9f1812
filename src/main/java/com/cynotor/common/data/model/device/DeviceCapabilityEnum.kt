/*
 * Device capabilities; IDENTIFY is the only one defined.
 */
package com.cynotor.common.data.model.device

enum class DeviceCapabilityEnum {
    IDENTIFY
}
