/*
 * Describes one device row: the device's type, its entity, and optional zone, installation and
 * replacement process. getGroup places the row either in its zone's discriminator or in one of two
 * negative sentinel groups. equals compares only the displayed device fields plus that derived
 * group.
 */
package com.cynotor.android.rest.model

import com.cynotor.common.data.api.model.device.DeviceEntity
import com.cynotor.common.data.model.device.DeviceTypeEnum
import java.io.Serializable

data class DeviceListEntry(

    val type: DeviceTypeEnum,

    var device: DeviceEntity,

    val zone: DeviceListZone?,

    val installation: DeviceListInstallation?,

    val replacementProcess: DeviceListReplacementProcess?

) : DeviceListItemRow, Serializable {

  companion object {
    /**
     * These sentinel group ids are returned by getGroup in place of a zone discriminator.
     */
    const val UNFINISHED_INSTALLATION = -2
    const val OTHER_DEVICES = -1
  }

  fun getGroup(): Int {
    return when {
      // Example: with zone discriminator 7, a WR device that has an installation goes to -2, and
      // any other device goes to 7.
      zone != null -> if (device.isWrDevice && installation != null) UNFINISHED_INSTALLATION else zone.discriminator
      device.isGatewayOrIb01 -> if (replacementProcess != null) UNFINISHED_INSTALLATION else OTHER_DEVICES
      // Any value of isDriverConfigured other than true, including null, makes the row
      // UNFINISHED_INSTALLATION.
      device.isBuDevice || device.isBp02 || device.isBr02 -> if (device.isDriverConfigured == true) OTHER_DEVICES else UNFINISHED_INSTALLATION
      else -> UNFINISHED_INSTALLATION
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other is DeviceListEntry) {
      // Zone, installation and replacement process are not compared directly. They count only
      // through getGroup().
      return type == other.type &&
          device.shortSerialNo == other.device.shortSerialNo &&
          device.serialNo == other.device.serialNo &&
          getGroup() == other.getGroup() &&
          device.connectionState?.value == other.device.connectionState?.value &&
          device.mountingState?.isCalibrated == other.device.mountingState?.isCalibrated &&
          device.batteryState == other.device.batteryState
    }

    return false
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + device.hashCode()
    result = 31 * result + (zone?.hashCode() ?: 0)
    result = 31 * result + (installation?.hashCode() ?: 0)
    result = 31 * result + (replacementProcess?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DeviceListEntry(type=$type, device=$device, zone=$zone, installation=$installation, replacementProcess=$replacementProcess)"
  }
}
