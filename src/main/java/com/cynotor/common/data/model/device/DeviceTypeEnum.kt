/*
 * Ties each device type code to the DeviceClassEnum value that matches its two-letter prefix.
 */
package com.cynotor.common.data.model.device

/**
 * The names are the device type codes the backend sends; DeviceTypeEnumDeserializer maps any
 * other code to UNKNOWN.
 */
enum class DeviceTypeEnum(val deviceClass: DeviceClassEnum) {
    RU01(DeviceClassEnum.RU),
    RU02(DeviceClassEnum.RU),
    RU02B(DeviceClassEnum.RU),
    RU04(DeviceClassEnum.RU),
    VA01(DeviceClassEnum.VA),
    VA02(DeviceClassEnum.VA),
    /**
     * A suffix letter does not change the class, so VA02E is still VA.
     */
    VA02E(DeviceClassEnum.VA),
    VA04(DeviceClassEnum.VA),
    BX01(DeviceClassEnum.BX),
    BX02(DeviceClassEnum.BX),
    BY01(DeviceClassEnum.BY),
    BU01(DeviceClassEnum.BU),
    BU02(DeviceClassEnum.BU),
    SU02(DeviceClassEnum.SU),
    /**
     * SU02B stays in class SU, just as RU02B stays in class RU.
     */
    SU02B(DeviceClassEnum.SU),
    WR01(DeviceClassEnum.WR),
    WR02(DeviceClassEnum.WR),
    GW01(DeviceClassEnum.GW),
    GW02(DeviceClassEnum.GW),
    GW03(DeviceClassEnum.GW),
    IB01(DeviceClassEnum.IB),
    BP02(DeviceClassEnum.BP),
    BR02(DeviceClassEnum.BR),
    TS01(DeviceClassEnum.TS),
    TS02(DeviceClassEnum.TS),
    /**
     * UNKNOWN pairs with DeviceClassEnum.UNKNOWN, so an unrecognised code also gets an unknown
     * class.
     */
    UNKNOWN(DeviceClassEnum.UNKNOWN)
}
