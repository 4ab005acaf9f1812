/*
 * Describes the buttons of the AC control widget. Each subtype turns one setting value into a main
 * icon, an optional bottom icon, level or label, an enabled flag and a click callback. All values
 * are fixed at construction, so a new model must be built whenever the setting or the power state
 * changes. Except for the power button, every button is disabled while power is off, and the fan,
 * light and swing buttons are also disabled when their value is null.
 */
package com.cynotor.room.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.getFanLevelIcon
import com.cynotor.common.domain.model.room.state.setting.getMaxLevelIcon
import com.cynotor.common.domain.model.room.state.setting.getHorizontalSwingIcon
import com.cynotor.common.domain.model.room.state.setting.getHorizontalSwingLabel
import com.cynotor.common.domain.model.room.state.setting.getVerticalSwingIcon
import com.cynotor.common.domain.model.room.state.setting.getVerticalSwingLabel
import com.cynotor.common.domain.model.room.state.setting.parseLevelNumber
import com.cynotor.home.ui.viewholders.components.CoolingWidgetIconDisplay
import com.cynotor.home.ui.viewholders.components.getModeLabelResource

sealed class CoolingButtonModel(
    @DrawableRes val mainIconId: Int,
    @DrawableRes val bottomIconId: Int? = null,
    val bottomIconLevel: Int? = null,
    @StringRes val bottomLabel: Int? = null,
    val isEnabled: Boolean,
    val onClickCallback: () -> Unit
) {
    companion object {
        /**
         * Single shared instance that ModeButtonModel uses to pick the mode icon, created once for
         * all buttons.
         */
        val coolingWidgetIconDisplay = CoolingWidgetIconDisplay()
    }

    /**
     * Always enabled with a fixed off icon, so it stays usable while the AC is powered down.
     */
    class PowerButtonModel(onClickCallback: () -> Unit) : CoolingButtonModel(
        mainIconId = R.drawable.ic_ac_off,
        isEnabled = true,
        onClickCallback = onClickCallback
    )

    /**
     * Enabled only with power on and at least two supported modes, because a single mode leaves
     * nothing to switch to. A null mode leaves the bottom label null.
     */
    class ModeButtonModel(
        mode: AcModeEnum?,
        numberOfSupportedModes: Int,
        isPowerOn: Boolean,
        onClickCallback: () -> Unit
    ) : CoolingButtonModel(
        mainIconId = coolingWidgetIconDisplay.getIconResource(mode),
        bottomLabel = mode?.getModeLabelResource(),
        isEnabled = numberOfSupportedModes > 1 && isPowerOn,
        onClickCallback = onClickCallback
    )

    /**
     * AUTO shows a text label and no bottom icon, and any other value shows the level-list icon
     * with fanSpeed.level as its level. A null speed still gets that icon, with a null level, but
     * the button is disabled.
     */
    class FanSpeedButtonModel(
        fanSpeed: FanSpeedEnum?,
        isPowerOn: Boolean,
        onClickCallback: () -> Unit
    ) : CoolingButtonModel(
        mainIconId = R.drawable.ic_fan_speed_icon,
        bottomIconId = if (fanSpeed != FanSpeedEnum.AUTO) R.drawable.fan_speeds_max_level_3_list else null,
        bottomIconLevel = fanSpeed?.level,
        bottomLabel = if (fanSpeed == FanSpeedEnum.AUTO) R.string.components_fanSpeedDisplay_autoLabel else null,
        isEnabled = isPowerOn && fanSpeed != null,
        onClickCallback = onClickCallback
    )

    /**
     * Falls back to the generic fan icon when fanLevel is null. The bottom icon depends on
     * maxFanLevel, and AUTO adds the auto label.
     */
    class FanLevelButtonModel(
        fanLevel: FanLevelEnum?,
        maxFanLevel: Int,
        isPowerOn: Boolean,
        onClickCallback: () -> Unit
    ) : CoolingButtonModel(
        mainIconId = fanLevel?.getFanLevelIcon() ?: R.drawable.ic_fan_speed_icon,
        bottomIconId = fanLevel?.getMaxLevelIcon(maxFanLevel),
        bottomIconLevel = fanLevel?.parseLevelNumber(),
        bottomLabel = if (fanLevel == FanLevelEnum.AUTO) R.string.components_fanSpeedDisplay_autoLabel else null,
        isEnabled = isPowerOn && fanLevel != null,
        onClickCallback = onClickCallback
    )

    /**
     * The icon shows on only for PowerEnum.ON. OFF and null both show the off icon, and only the
     * label tells them apart.
     */
    class LightButtonModel(
        light: PowerEnum?,
        isPowerOn: Boolean,
        onClickCallback: () -> Unit
    ) : CoolingButtonModel(
        mainIconId = findLightIcon(light),
        bottomLabel = findLightLabel(light),
        isEnabled = isPowerOn && light != null,
        onClickCallback = onClickCallback
    ) {
        companion object {
            @DrawableRes
            private fun findLightIcon(swing: PowerEnum?): Int = when (swing) {
                PowerEnum.ON -> R.drawable.ic_ac_light_on
                else -> R.drawable.ic_ac_light_off
            }

            /**
             * A null light maps to the empty label resource rather than to null, so this button
             * always has a bottom label.
             */
            @StringRes
            private fun findLightLabel(swing: PowerEnum?): Int = when (swing) {
                PowerEnum.ON -> R.string.components_acSettingDisplay_onLabel
                PowerEnum.OFF -> R.string.components_acSettingDisplay_offLabel
                else -> R.string.empty_swing
            }
        }
    }

    /**
     * The main icon is fixed, and only the label reflects ON, OFF or unknown, with null mapped to
     * the empty label.
     */
    class SwingButtonModel(
        swing: PowerEnum?,
        isPowerOn: Boolean,
        onClickCallback: () -> Unit
    ) : CoolingButtonModel(
        mainIconId = R.drawable.ic_room_sacc_swing,
        bottomLabel = findSwingLabel(swing),
        isEnabled = isPowerOn && swing != null,
        onClickCallback = onClickCallback
    ) {
        companion object {
            @StringRes
            private fun findSwingLabel(swing: PowerEnum?): Int = when (swing) {
                PowerEnum.ON -> R.string.components_swingDisplay_onLabel
                PowerEnum.OFF -> R.string.components_swingDisplay_offLabel
                else -> R.string.empty_swing
            }
        }
    }

    /**
     * A null vertical swing shows the off icon with no label and disables the button.
     */
    class VerticalSwingButtonModel(
        verticalSwing: VerticalSwingEnum?,
        isPowerOn: Boolean,
        onClickCallback: () -> Unit
    ) : CoolingButtonModel(
        mainIconId = verticalSwing?.getVerticalSwingIcon() ?: R.drawable.ic_ac_swing_vertical_off,
        bottomLabel = verticalSwing?.getVerticalSwingLabel(),
        isEnabled = isPowerOn && verticalSwing != null,
        onClickCallback = onClickCallback
    )

    /**
     * Follows the same fallback rule as the vertical swing button, using the horizontal off icon.
     */
    class HorizontalSwingButtonModel(
        horizontalSwing: HorizontalSwingEnum?,
        isPowerOn: Boolean,
        onClickCallback: () -> Unit
    ) : CoolingButtonModel(
        mainIconId = horizontalSwing?.getHorizontalSwingIcon() ?: R.drawable.ic_ac_swing_horizontal_off,
        bottomLabel = horizontalSwing?.getHorizontalSwingLabel(),
        isEnabled = isPowerOn && horizontalSwing != null,
        onClickCallback = onClickCallback
    )
}
