/*
 * Keeps the editable state of a room's temperature slider and air-conditioning controls in one
 * LiveData and derives the slider, label and button data from it. Capabilities are keyed by mode:
 * each cycle method reads the capabilities of the current mode, and setMode resets every setting
 * to the new mode's defaults. Every change goes through updateState, and each mapped LiveData then
 * recomputes from the new state. When a setting has enough options, the view model emits a
 * CoolPickerTypeEnum through showModeSelection instead of stepping to the next value, and leaves
 * the choice to the picker.
 */
package com.cynotor.room.viewmodel.screen.room.manualcontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.model.room.capabilities.IntRangeModel
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.TemperatureModel
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.countNumericLevels
import com.cynotor.common.domain.model.room.state.setting.togglePowerEnum
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.ui.viewmodel.RxViewModel
import com.cynotor.home.ui.viewholders.components.getModeLabelResource
import com.cynotor.room.data.model.CoolPickerTypeEnum
import com.cynotor.room.data.model.CoolingButtonModel
import com.cynotor.room.data.model.TemperatureSliderData
import com.cynotor.room.data.model.TemperatureSliderState
import com.cynotor.room.data.model.TemperatureSliderTemperatureSetting
import com.cynotor.room.data.model.getButtonTypeId
import com.cynotor.room.data.model.sizeOf
import io.reactivex.disposables.CompositeDisposable

class TemperatureSliderFragmentViewModel(
    val temperatureSliderData: TemperatureSliderData,
    private val selectedHomeRepository: SelectedHomeRepository,
) : RxViewModel() {

    /**
     * Starts from the initial state passed in. updateState uses setValue, so changes must be made
     * on the main thread.
     */
    val temperatureSliderState = MutableLiveData(temperatureSliderData.initialState)
    /**
     * Read once at construction. The !! throws if no home is selected, and a later change of the
     * home's unit is not picked up here.
     */
    val temperatureUnit = selectedHomeRepository.selectedHome!!.temperatureUnit
    /**
     * Cycle methods post the picker type here instead of changing the state when there are too
     * many options to step through.
     */
    val showModeSelection = MutableLiveData<EventWithData<CoolPickerTypeEnum>>()

    /**
     * False when the current mode has no capabilities entry or its entry has no temperatureRange.
     */
    val temperatureSliderEnabled = temperatureSliderState.map { hasTemperatureRange(it) }

    fun hasTemperatureRange(state: TemperatureSliderState): Boolean {
        val capabilities = temperatureSliderData.capabilities[state.mode]
        return capabilities?.temperatureRange != null
    }

    /**
     * distinctUntilChanged stops observers from being notified when only an unrelated field, such
     * as fan speed, changes.
     */
    val temperatureRange = temperatureSliderState.map { getTemperatureRangeModel(it) }.distinctUntilChanged()

    fun getTemperatureRangeModel(state: TemperatureSliderState): IntRangeModel? {
        // If the current mode has no range, this falls back to the first capability with one, in
        // the map's iteration order. For example, a fan-only mode without a range borrows the
        // range of a cooling mode, so the slider still has a scale. It yields null only when no
        // mode has a range.
        val temperatureRangeModel = if (!hasTemperatureRange(state)) {
            val capabilities =
                temperatureSliderData.capabilities.values.firstNotNullOfOrNull { TemperatureRange -> TemperatureRange.takeIf { it.temperatureRange != null } }
            capabilities?.temperatureRange
        } else {
            val capabilities = temperatureSliderData.capabilities[state.mode]
            capabilities?.temperatureRange
        }
        // Returns the range for the home's unit only.
        return if (temperatureUnit == TemperatureUnitEnum.CELSIUS) temperatureRangeModel?.celsius else temperatureRangeModel?.fahrenheit
    }

    /**
     * Shown when power is ON and a temperature is set. showModeLabel covers ON without a
     * temperature, and showOffLabel covers OFF.
     */
    val showTemperatureValueLabel =
        temperatureSliderState.map { state -> state.power == PowerEnum.ON && state.temperature != null }

    val showModeLabel =
        temperatureSliderState.map { state -> state.power == PowerEnum.ON && state.temperature == null }

    val showOffLabel = temperatureSliderState.map { it.power == PowerEnum.OFF }

    /**
     * 0 stands for no label resource, which is used when the mode is not an AcModeEnum or has no
     * label.
     */
    val modeLabelRes = temperatureSliderState.map { state ->
        (state.mode as? AcModeEnum)?.getModeLabelResource() ?: 0
    }

    fun togglePower() {
        temperatureSliderState.value?.let {
            // togglePowerEnum flips only the power flag. The other settings are kept so they
            // return when power is switched back on.
            updateState(it.copy(power = it.power.togglePowerEnum()))
        }
    }

    fun cycleFanSpeed() {
        temperatureSliderState.value?.let { state ->
            val currentFanSpeed = state.fanSpeed ?: return
            val capabilities = temperatureSliderData.capabilities[state.mode] ?: return
            val fanSpeeds = capabilities.supportedFanSpeeds ?: return

            // If the current speed is not in the list, indexOf gives -1, and the result is index
            // 0. Example: with [LOW, MEDIUM, HIGH] and HIGH current, (2 + 1) % 3 = 0, which
            // selects LOW.
            val newFanSpeedIndex = (fanSpeeds.indexOf(currentFanSpeed) + 1) % fanSpeeds.size

            val newFanSpeed = fanSpeeds[newFanSpeedIndex]
            updateState(state.copy(fanSpeed = newFanSpeed))
        }
    }

    fun cycleSwing() {
        temperatureSliderState.value?.let { state ->
            val capabilities = temperatureSliderData.capabilities[state.mode] ?: return
            val swings = capabilities.supportedSwings ?: return
            // Swing is on/off-like and is flipped with togglePowerEnum. The flip is applied only
            // if the mode supports the resulting value. A null current swing leaves the state as
            // it is.
            val toggledSwing = state.swing?.togglePowerEnum() ?: return

            if (swings.contains(toggledSwing)) {
                updateState(state.copy(swing = toggledSwing))
            }
        }
    }

    fun cycleMode() {
        // With three or more modes the picker opens. With one or two, a tap steps through them:
        // with [COOL, HEAT] and COOL current, (0 + 1) % 2 = 1 gives HEAT.
        if (temperatureSliderData.capabilities.keys.size > 2) {
            showModeSelection.setValue(EventWithData(CoolPickerTypeEnum.MODE))
            return
        }

        val state = temperatureSliderState.value ?: return

        // A null mode means there is no position to step from, so nothing changes.
        val currentMode = state.mode ?: return
        val modes = temperatureSliderData.capabilities.keys.toList()
        val selectedModeIndex = modes.indexOf(currentMode)

        val newMode = modes[(selectedModeIndex + 1) % modes.size]
        // setMode resets every other setting to the new mode's defaults.
        setMode(newMode as AcModeEnum)
    }

    fun cycleHorizontalSwing() {
        temperatureSliderState.value?.let { state ->
            val capabilities = temperatureSliderData.capabilities[state.mode] ?: return
            val horizontalSwings = capabilities.supportedHorizontalSwings ?: return
            // With three or more horizontal swings the picker opens. With fewer, a tap steps
            // through them, wrapping to the first one.
            if (horizontalSwings.size >= SWINGS_REQUIRED_TO_OPEN_PICKER) {
                showModeSelection.setValue(EventWithData(CoolPickerTypeEnum.HORIZONTAL_SWING))
                return
            }

            val currentHorizontalSwing = state.horizontalSwing ?: return

            val newSwingIndex = (horizontalSwings.indexOf(currentHorizontalSwing) + 1) % horizontalSwings.size

            val newSwing = horizontalSwings[newSwingIndex]
            setHorizontalSwing(newSwing)
        }
    }

    fun cycleFanLevel() {
        temperatureSliderState.value?.let { state ->
            val currentFanLevel = state.fanLevel
            val capabilities = temperatureSliderData.capabilities[state.mode] ?: return
            val fanLevels = capabilities.supportedFanLevels ?: return

            // This check comes before the null check on the current level, so the picker opens
            // even when no fan level is set yet.
            if (fanLevels.size >= FAN_LEVELS_REQUIRED_TO_OPEN_PICKER) {
                showModeSelection.setValue(EventWithData(CoolPickerTypeEnum.FAN_LEVELS))
                return
            }

            // Stepping needs a current level. Without one, the tap does nothing.
            currentFanLevel ?: return

            val newFanLevelIndex = (fanLevels.indexOf(currentFanLevel) + 1) % fanLevels.size

            val newFanLevel = fanLevels[newFanLevelIndex]
            setFanLevel(newFanLevel)
        }
    }

    /**
     * Works like cycleSwing: the light is flipped and kept only if the mode supports the result.
     */
    fun cycleLight() {
        temperatureSliderState.value?.let { state ->
            val capabilities = temperatureSliderData.capabilities[state.mode] ?: return
            val lights = capabilities.supportedLights ?: return
            val toggledLight = state.light?.togglePowerEnum() ?: return

            if (lights.contains(toggledLight)) {
                updateState(state.copy(light = toggledLight))
            }
        }
    }

    fun cycleVerticalSwing() {
        temperatureSliderState.value?.let { state ->
            val verticalSwings =
                temperatureSliderData.capabilities[state.mode]?.supportedVerticalSwings ?: return
            // The same threshold as horizontal swing applies, so two options cycle and three or
            // more open the picker.
            if (verticalSwings.size >= SWINGS_REQUIRED_TO_OPEN_PICKER) {
                showModeSelection.setValue(EventWithData(CoolPickerTypeEnum.VERTICAL_SWING))
                return
            }

            val currentVerticalSwing = state.verticalSwing ?: return

            val newSwingIndex = (verticalSwings.indexOf(currentVerticalSwing) + 1) % verticalSwings.size

            val newSwing = verticalSwings[newSwingIndex]
            setVerticalSwing(newSwing)
        }
    }

    fun setMode(mode: AcModeEnum) {
        temperatureSliderState.value?.let { state ->
            val capabilities = temperatureSliderData.capabilities.getValue(mode)
            // Switching mode discards the previous temperature, fan and swing settings and
            // replaces them with the new mode's defaults. A null default clears the setting.
            updateState(
                state.copy(
                    mode = mode,
                    temperature = capabilities.defaultTemperature,
                    fanSpeed = capabilities.defaultFanSpeed,
                    swing = capabilities.defaultSwing,
                    fanLevel = capabilities.defaultFanLevel,
                    horizontalSwing = capabilities.defaultHorizontalSwing,
                    verticalSwing = capabilities.defaultVerticalSwing,
                    light = capabilities.defaultLight
                )
            )
        }
    }

    fun setTemperatureSetting(temperatureSetting: TemperatureSliderTemperatureSetting) {
        temperatureSliderState.value?.let { state ->
            if (temperatureSetting.power == PowerEnum.ON) {
                updateState(
                    state.copy(
                        power = temperatureSetting.power,
                        temperature =
                        temperatureSetting
                            .temperature
                            .toTemperatureModel()
                    )
                )
            } else {
                updateState(state.copy(power = temperatureSetting.power))
            }
        }
    }

    /**
     * Stores the value in the field for the home's unit and leaves the other field null. A null
     * input gives a null temperature.
     */
    fun Float?.toTemperatureModel() =
        this?.let {
            if (temperatureUnit == TemperatureUnitEnum.CELSIUS) {
                TemperatureModel(it, null)
            } else {
                TemperatureModel(null, it)
            }
        }

    fun setFanLevel(fanLevel: FanLevelEnum) {
        temperatureSliderState.value?.let { state ->
            updateState(state.copy(fanLevel = fanLevel))
        }
    }

    fun setHorizontalSwing(horizontalSwing: HorizontalSwingEnum) {
        temperatureSliderState.value?.let { state ->
            updateState(state.copy(horizontalSwing = horizontalSwing))
        }
    }

    fun setVerticalSwing(verticalSwing: VerticalSwingEnum) {
        temperatureSliderState.value?.let { state ->
            updateState(state.copy(verticalSwing = verticalSwing))
        }
    }

    /**
     * The view model keeps no Rx subscriptions, so nothing is added to the bag.
     */
    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
    }

    /**
     * This is the single write point for the state. Every mapped LiveData, including
     * acRoomControls, recomputes after each call.
     */
    fun updateState(newState: TemperatureSliderState) {
        temperatureSliderState.setValue(newState)
    }

    /**
     * Computed once from the initial room type. Later state changes do not affect it.
     */
    val showAcRoomControls =
        temperatureSliderData.initialState.roomType == RoomTypeEnum.AIR_CONDITIONING

    /**
     * The button list is rebuilt on every state change. Each button's click lambda calls back into
     * this view model.
     */
    val acRoomControls = temperatureSliderState.map { getCoolingButtonList(it) }

    /**
     * These getters are snapshots of the current state. They are null when the state has no value
     * or the field is unset.
     */
    val mode get() = temperatureSliderState.value?.mode

    val fanLevel get() = temperatureSliderState.value?.fanLevel

    val horizontalSwing get() = temperatureSliderState.value?.horizontalSwing

    val verticalSwing get() = temperatureSliderState.value?.verticalSwing

    /**
     * A button is added when any mode supports the feature, not only the current one. In a mode
     * without that support, the button's cycle method returns early. numericLevels counts only the
     * current mode's fan levels, and is 0 when that mode has none.
     */
    fun addAdjustmentButtons(newState: TemperatureSliderState, buttons: MutableList<CoolingButtonModel>) {
        val powerOn = newState.power == PowerEnum.ON

        // Check if this data has fan levels value
        val hasFanLevels = temperatureSliderData.capabilities.values.any { !it.supportedFanLevels.isNullOrEmpty() }
        val numericLevels =
            temperatureSliderData.capabilities[newState.mode]?.supportedFanLevels?.countNumericLevels() ?: 0
        if (hasFanLevels) {
            buttons.add(
                CoolingButtonModel.FanLevelButtonModel(
                    newState.fanLevel,
                    numericLevels,
                    powerOn
                ) { cycleFanLevel() }
            )
        }

        // Check if this data has vertical swing values
        if (temperatureSliderData.capabilities.values.any { !it.supportedVerticalSwings.isNullOrEmpty() }) {
            buttons.add(
                CoolingButtonModel.VerticalSwingButtonModel(
                    newState.verticalSwing,
                    powerOn
                ) { cycleVerticalSwing() })
        }

        // Check if this data has horizontal swing value
        if (temperatureSliderData.capabilities.values.any { !it.supportedHorizontalSwings.isNullOrEmpty() }) {
            buttons.add(
                CoolingButtonModel.HorizontalSwingButtonModel(
                    newState.horizontalSwing,
                    powerOn
                ) { cycleHorizontalSwing() })
        }

        // Check if this data has light value
        if (temperatureSliderData.capabilities.values.any { !it.supportedLights.isNullOrEmpty() }) {
            buttons.add(
                CoolingButtonModel.LightButtonModel(
                    newState.light,
                    powerOn
                ) { cycleLight() })
        }
    }

    /**
     * The mode and power buttons are always present. The feature buttons depend on capabilities,
     * as in addAdjustmentButtons. The final sort by getButtonTypeId sets the display order, so the
     * order in which buttons are added does not matter.
     */
    fun getCoolingButtonList(newState: TemperatureSliderState): MutableList<CoolingButtonModel> {
        val list = mutableListOf<CoolingButtonModel>()
        val powerOn = newState.power == PowerEnum.ON

        list.add(
            CoolingButtonModel.ModeButtonModel(
                newState.mode as? AcModeEnum,
                temperatureSliderData.capabilities.sizeOf(),
                powerOn
            ) { cycleMode() }
        )

        // Check if this data has Fan Speed values
        if (temperatureSliderData.capabilities.values.any { !it.supportedFanSpeeds.isNullOrEmpty() }) {
            list.add(
                CoolingButtonModel.FanSpeedButtonModel(
                    newState.fanSpeed,
                    powerOn
                ) { cycleFanSpeed() }
            )
        }

        // Check if this data has swing values
        if (temperatureSliderData.capabilities.values.any { it.supportedSwings?.isNotEmpty() == true }) {
            // The swing button is added when any mode has a non-empty swing list. In a mode
            // without swings, cycleSwing makes no change.
            list.add(
                CoolingButtonModel.SwingButtonModel(
                    newState.swing,
                    powerOn
                ) { cycleSwing() }
            )
        }

        addAdjustmentButtons(newState, list)

        list.add(
            CoolingButtonModel.PowerButtonModel {
                togglePower()
            }
        )

        if (list.size > 1) {
            list.sortBy { it.getButtonTypeId() }
        }
        return list
    }

    companion object {
        /**
         * cycleFanLevel opens the picker at four or more fan levels. With fewer, a tap steps
         * through the levels.
         */
        const val FAN_LEVELS_REQUIRED_TO_OPEN_PICKER = 4
        const val POWER_OFF_MODE_WITHOUT_TEMPERATURE_VISUAL_VALUE = 23.0f
        /**
         * The horizontal and vertical swing cycles open the picker at three or more options.
         */
        const val SWINGS_REQUIRED_TO_OPEN_PICKER = 3
    }
}
