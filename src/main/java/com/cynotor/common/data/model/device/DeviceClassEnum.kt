package com.cynotor.common.data.model.device

/**
 * The device family, named by the two-letter prefix of the device type.
 */
enum class DeviceClassEnum {
    RU,
    VA,
    BX,
    BY,
    BU,
    SU,
    WR,
    GW,
    IB,
    BP,
    BR,
    TS,
    UNKNOWN
}
