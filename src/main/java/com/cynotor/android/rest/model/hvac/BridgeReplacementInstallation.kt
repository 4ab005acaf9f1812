package com.cynotor.android.rest.model.hvac

import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.common.data.api.model.device.DeviceEntity

/**
 * An installation that replaces the home's bridge.
 */
class BridgeReplacementInstallation(
    id: Int?,
    devices: List<DeviceEntity>?
) : Installation(id, TypeEnum.REPLACE_BRIDGE, devices)
