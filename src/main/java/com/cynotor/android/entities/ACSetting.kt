package com.cynotor.android.entities

import com.cynotor.android.rest.model.installation.CoolingZoneSetting

/**
 * The AC setting a recorded command puts the AC in: the installation endpoints' cooling zone
 * setting (power, mode, temperature, fan speed, swing).
 */
typealias ACSetting = CoolingZoneSetting
