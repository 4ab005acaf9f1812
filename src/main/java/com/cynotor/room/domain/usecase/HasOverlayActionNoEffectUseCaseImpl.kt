/*
 * Checks whether an overlay action would leave the room's current overlay unchanged. hasNoEffect
 * dispatches on the action type and reads the matching part of the current overlay, either its
 * setting or its termination condition. It then hands that part to a comparison extension. A null
 * anywhere in the state chain, or an action type without a branch, yields false, so the action is
 * treated as having an effect.
 */
package com.cynotor.room.domain.usecase

import com.cynotor.common.domain.model.room.state.overlay.ManualOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.NextTimeBlockOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TadoModeOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import com.cynotor.room.data.model.CoolingSetAction
import com.cynotor.room.data.model.OverlayAction
import com.cynotor.room.data.model.OverlayState
import com.cynotor.room.data.model.PowerSetAction
import com.cynotor.room.data.model.TemperatureSetAction
import com.cynotor.room.data.model.UpdateTerminationTimeAction

object HasOverlayActionNoEffectUseCaseImpl : HasOverlayActionNoEffectUseCase {

    override fun hasNoEffect(
        currentState: OverlayState,
        action: OverlayAction,
    ): Boolean = when (action) {
        is TemperatureSetAction ->
            currentState.roomModel.state
                ?.overlay
                ?.setting
                ?.let { setting ->
                    action.temperatureHasNoEffect(
                        setting = setting
                    )
                }
                ?: false

        is PowerSetAction ->
            currentState.roomModel.state
                ?.overlay
                ?.setting
                ?.let { setting ->
                    action.powerHasNoEffect(
                        setting = setting
                    )
                }
                ?: false

        is CoolingSetAction ->
            currentState.roomModel.state
                ?.overlay
                ?.setting
                ?.let { setting ->
                    if (setting is AirConditioningSettingModel) {
                        // Cooling is only compared against air-conditioning settings; any other
                        // setting type yields null, which the elvis operator turns into false.
                        action.coolingHasNoEffect(
                            setting = setting
                        )
                    } else {
                        null
                    }
                }
                ?: false

        is UpdateTerminationTimeAction ->
            currentState.roomModel.state
                ?.overlay
                ?.terminationCondition
                ?.let { termination ->
                    action.terminationTimeHasNoEffect(
                        termination = termination
                    )
                }
                ?: false

        else -> false
    }

    fun CoolingSetAction.coolingHasNoEffect(
        setting: AirConditioningSettingModel,
    ): Boolean {
        return false
    }

    /**
     * The action counts as a no-op when its power equals the current setting's power.
     */
    fun PowerSetAction.powerHasNoEffect(
        setting: RoomSettingModel,
    ): Boolean = power == setting.power

    // Compares in Celsius when the action has a Celsius value, otherwise in Fahrenheit.
    fun TemperatureSetAction.temperatureHasNoEffect(
        setting: RoomSettingModel,
    ): Boolean = setting.temperature?.let {
        // If the current setting has no temperature, or the action carries neither unit, the
        // result is false. For example, 21.0 °C against a setting of 21.0 °C gives true without
        // ever checking Fahrenheit.
        when {
            temperature.celsius != null -> temperature.celsius == setting.temperature?.celsius
            temperature.fahrenheit != null -> temperature.fahrenheit == setting.temperature?.fahrenheit
            else -> false
        }
    } ?: false

    /**
     * Conditions of different kinds always count as having an effect.
     */
    fun UpdateTerminationTimeAction.terminationTimeHasNoEffect(
        termination: OverlayTerminationConditionModel,
    ): Boolean = when {
        (terminationCondition is ManualOverlayTerminationConditionModel
                && termination is ManualOverlayTerminationConditionModel)
        -> {
            // The projected expiry times are compared as nullable values, so two manual conditions
            // that both lack a projected expiry compare as equal.
            terminationCondition.projectedExpiry?.time == termination.projectedExpiry?.time
        }

        terminationCondition is TadoModeOverlayTerminationConditionModel && termination is TadoModeOverlayTerminationConditionModel -> {
            terminationCondition.projectedExpiry?.time == termination.projectedExpiry?.time
        }

        terminationCondition is NextTimeBlockOverlayTerminationConditionModel && termination is NextTimeBlockOverlayTerminationConditionModel -> {
            // Two next-time-block conditions are always treated as the same, whatever their
            // details.
            true
        }

        terminationCondition is TimerOverlayTerminationConditionModel && termination is TimerOverlayTerminationConditionModel -> {
            // Timer conditions are never treated as a no-op, even if their values match.
            false
        }

        else -> false
    }
}
