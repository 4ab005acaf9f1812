/*
 * Sealed model type whose Light variant privately holds lateinit on and off PowerEnum values.
 */
package com.cynotor.android.views

import com.cynotor.common.domain.model.room.state.setting.PowerEnum

sealed class SmartScheduleToggleSettingModel {
    class Light : SmartScheduleToggleSettingModel() {
        private lateinit var lightOn: PowerEnum
        private lateinit var lightOff: PowerEnum
    }
}
