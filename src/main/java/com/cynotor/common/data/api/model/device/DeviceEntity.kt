/*
 * Describes one device as a serializable value object: its type, serial numbers and firmware
 * version, plus optional state such as connection, mounting, battery, duties and capabilities.
 * Most derived flags test deviceType against fixed sets of DeviceTypeEnum constants or against its
 * device class, while hasCapability and hasIdentifyCapability read the optional characteristics.
 * Several composite flags are built from simpler ones, so changing a basic check changes every
 * flag using it. Equality, hashing and the text form cover every constructor field, public or
 * private.
 */
package com.cynotor.common.data.api.model.device

import com.cynotor.android.entities.Wifi
import com.cynotor.android.rest.model.installation.DeviceOrientation
import com.cynotor.android.rest.model.installation.IrRecognitionStatusEntity
import com.cynotor.common.data.model.device.BatteryStateEnum
import com.cynotor.common.data.model.device.DeviceCapabilityEnum
import com.cynotor.common.data.model.device.DeviceClassEnum
import com.cynotor.common.data.model.device.DeviceDutyEnum
import com.cynotor.common.data.model.device.DeviceTypeEnum
import com.cynotor.common.data.model.device.MountingStateWithErrorEnum
import java.io.Serializable

/**
 * The constructor is internal, so instances can only be created from code in the same Kotlin
 * module.
 */
class DeviceEntity internal constructor(

        val deviceType: DeviceTypeEnum,

        val serialNo: String,
        val shortSerialNo: String,

        val characteristics: DeviceCharacteristicsEntity?,

        val connectionState: DeviceConnectionStateEntity?,

        val mountingState: MountingStateEntity?,
        private val mountingStateWithError: MountingStateWithErrorEnum?,

        val duties: List<DeviceDutyEnum>?,

        val currentFwVersion: String,

        val batteryState: BatteryStateEnum?,
        val isDriverConfigured: Boolean?,
        private val inPairingMode: Boolean?,

        private val orientation: DeviceOrientation?,

        private val childLockEnabled: Boolean?,

        private val accessPointWifi: Wifi?,

        private val commandTableUploadState: IrRecognitionStatusEntity.StatusEnum?

) : Serializable {

    /**
     * Returns false when characteristics is null instead of throwing, so a device with unknown
     * characteristics reports no capability.
     */
    fun hasCapability(capability: DeviceCapabilityEnum): Boolean {
        return characteristics?.capabilities?.contains(capability) ?: false
    }


    val isBuDevice: Boolean
        get() = DeviceTypeEnum.BU01 == deviceType || DeviceTypeEnum.BU02 == deviceType

    /**
     * Compares the device class by reference, which matches equality for enum constants; any type
     * whose class is RU counts, not a fixed list.
     */
    val isRuClass: Boolean
        get() = deviceType.deviceClass === DeviceClassEnum.RU

    val isWrDevice: Boolean
        get() = DeviceTypeEnum.WR01 == deviceType || DeviceTypeEnum.WR02 == deviceType

    /**
     * Builds a two-element list on each read and checks membership: VA04 or RU04 give true, any
     * other type false.
     */
    val isVa04OrRu04: Boolean
        get() = listOf(DeviceTypeEnum.VA04, DeviceTypeEnum.RU04).contains(deviceType)

    val isVaClass: Boolean
        get() = deviceType.deviceClass === DeviceClassEnum.VA

    /**
     * Because isBxDevice includes the whole RU class, every RU-class device counts here, as does
     * every VA-class device through isVaClass.
     */
    val isAnyKnownFamily: Boolean
        get() = isBxDevice || isVaClass || isBuDevice || isSu02Family || isBr02 || isBp02

    val isSu02Family: Boolean
        get() = DeviceTypeEnum.SU02 == deviceType || DeviceTypeEnum.SU02B == deviceType

    // Also true for every device of the RU class
    val isBxDevice: Boolean
        get() = isRuClass || DeviceTypeEnum.BX01 == deviceType || DeviceTypeEnum.BX02 == deviceType || DeviceTypeEnum.BY01 == deviceType

    val isBr02: Boolean
        get() = DeviceTypeEnum.BR02 == deviceType

    val isBp02: Boolean
        get() = DeviceTypeEnum.BP02 == deviceType

    val isGateway: Boolean
        get() = DeviceTypeEnum.GW01 == deviceType || DeviceTypeEnum.GW02 == deviceType || DeviceTypeEnum.GW03 == deviceType

    /**
     * Extends isGateway with IB01, so it holds for exactly four types: GW01, GW02, GW03 and IB01.
     */
    val isGatewayOrIb01: Boolean
        get() = isGateway || DeviceTypeEnum.IB01 == deviceType

    /**
     * Shares hasCapability's null handling, so it is false when characteristics is null.
     */
    val hasIdentifyCapability: Boolean
        get() = hasCapability(DeviceCapabilityEnum.IDENTIFY)

    /**
     * Compares all sixteen constructor fields, private ones included, but no derived flag, since
     * those follow from deviceType and characteristics.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceEntity) return false

        if (deviceType != other.deviceType) return false
        if (serialNo != other.serialNo) return false
        if (shortSerialNo != other.shortSerialNo) return false
        // Delegates to DeviceCharacteristicsEntity equality, so capability order matters.
        if (characteristics != other.characteristics) return false
        if (connectionState != other.connectionState) return false
        if (mountingState != other.mountingState) return false
        if (mountingStateWithError != other.mountingStateWithError) return false
        if (duties != other.duties) return false
        if (currentFwVersion != other.currentFwVersion) return false
        if (batteryState != other.batteryState) return false
        if (isDriverConfigured != other.isDriverConfigured) return false
        if (inPairingMode != other.inPairingMode) return false
        if (orientation != other.orientation) return false
        if (childLockEnabled != other.childLockEnabled) return false
        if (accessPointWifi != other.accessPointWifi) return false
        return commandTableUploadState == other.commandTableUploadState
    }

    /**
     * Folds fields in the same order as equals with multiplier 31, each null field adding 0; a
     * field added to equals must also be added here and to toString so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        result = 31 * result + serialNo.hashCode()
        result = 31 * result + shortSerialNo.hashCode()
        result = 31 * result + (characteristics?.hashCode() ?: 0)
        result = 31 * result + (connectionState?.hashCode() ?: 0)
        result = 31 * result + (mountingState?.hashCode() ?: 0)
        result = 31 * result + (mountingStateWithError?.hashCode() ?: 0)
        result = 31 * result + (duties?.hashCode() ?: 0)
        result = 31 * result + currentFwVersion.hashCode()
        result = 31 * result + (batteryState?.hashCode() ?: 0)
        result = 31 * result + (isDriverConfigured?.hashCode() ?: 0)
        result = 31 * result + (inPairingMode?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + (childLockEnabled?.hashCode() ?: 0)
        result = 31 * result + (accessPointWifi?.hashCode() ?: 0)
        result = 31 * result + (commandTableUploadState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceEntity(deviceType=$deviceType, serialNo=$serialNo, shortSerialNo=$shortSerialNo, characteristics=$characteristics, connectionState=$connectionState, mountingState=$mountingState, mountingStateWithError=$mountingStateWithError, duties=$duties, currentFwVersion=$currentFwVersion, batteryState=$batteryState, isDriverConfigured=$isDriverConfigured, inPairingMode=$inPairingMode, orientation=$orientation, childLockEnabled=$childLockEnabled, accessPointWifi=$accessPointWifi, commandTableUploadState=$commandTableUploadState)"
    }


}
