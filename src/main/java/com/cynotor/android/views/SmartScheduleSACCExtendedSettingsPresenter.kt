/*
 * Builds the extended schedule controls for fan level, vertical swing, horizontal swing and light
 * inside a LinearLayout, and republishes the user's choices as LiveData.
 * ExtendedCapabilities.build puts each capability list into a fixed display order.
 * bindCapabilities then clears the container, adds one view per usable capability, and maps each
 * view's selected index back into that same list. applySetting turns stored names into enums,
 * finds their positions in those lists and pushes them into the views. bindCapabilities must run
 * before applySetting, because both read the shared extendedCapabilities field.
 */
package com.cynotor.android.views

import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.common.ui.customviews.SmartScheduleArrowSettingView
import com.cynotor.common.ui.customviews.SmartScheduleToggleSettingView
import com.cynotor.common.util.sortedByOrder

class SmartScheduleSACCExtendedSettingsPresenter {

    companion object {

        /**
         * A null list means the capability is absent and gets no control. Only build reorders the
         * lists; calling the constructor directly keeps the order the caller gives.
         */
        class ExtendedCapabilities(val fanLevels: List<FanLevelEnum>?, val verticalSwings: List<VerticalSwingEnum>?, val horizontalSwings: List<HorizontalSwingEnum>?, val lights: List<PowerEnum>?) {

            companion object {
                /**
                 * Display order for fan levels, passed to sortedByOrder; it runs from SILENT
                 * through LEVEL5 to AUTO.
                 */
                private val fanLevelOrder = listOf(
                    FanLevelEnum.SILENT,
                    FanLevelEnum.LEVEL1,
                    FanLevelEnum.LEVEL2,
                    FanLevelEnum.LEVEL3,
                    FanLevelEnum.LEVEL4,
                    FanLevelEnum.LEVEL5,
                    FanLevelEnum.AUTO
                )

                private val verticalSwingsOrder = listOf(
                    VerticalSwingEnum.OFF,
                    VerticalSwingEnum.ON,
                    VerticalSwingEnum.DOWN,
                    VerticalSwingEnum.MID_DOWN,
                    VerticalSwingEnum.MID,
                    VerticalSwingEnum.MID_UP,
                    VerticalSwingEnum.UP,
                    VerticalSwingEnum.AUTO
                )

                private val horizontalSwingsOrder = listOf(
                    HorizontalSwingEnum.OFF,
                    HorizontalSwingEnum.ON,
                    HorizontalSwingEnum.RIGHT,
                    HorizontalSwingEnum.MID_RIGHT,
                    HorizontalSwingEnum.MID,
                    HorizontalSwingEnum.MID_LEFT,
                    HorizontalSwingEnum.LEFT,
                    HorizontalSwingEnum.AUTO
                )

                /**
                 * Runs once when this companion is first loaded. It throws
                 * IllegalArgumentException if an enum gains a constant that is missing from its
                 * order list, so every new value must be added here.
                 */
                init {
                    require(fanLevelOrder.containsAll(FanLevelEnum::class.java.enumConstants.toList())) { "Order must contain all values of ${FanLevelEnum::class.simpleName}" }
                    require(verticalSwingsOrder.containsAll(VerticalSwingEnum::class.java.enumConstants.toList())) { "Order must contain all values of ${VerticalSwingEnum::class.simpleName}" }
                    require(horizontalSwingsOrder.containsAll(HorizontalSwingEnum::class.java.enumConstants.toList())) { "Order must contain all values of ${HorizontalSwingEnum::class.simpleName}" }
                }

                /**
                 * A null list stays null because of the safe calls. Lights have no order list and
                 * are passed through unchanged.
                 */
                @JvmStatic
                fun build(fanLevels: List<FanLevelEnum>?,
                          verticalSwings: List<VerticalSwingEnum>?,
                          horizontalSwings: List<HorizontalSwingEnum>?,
                          lights: List<PowerEnum>?): ExtendedCapabilities =
                    ExtendedCapabilities(fanLevels?.sortedByOrder(fanLevelOrder),
                        verticalSwings?.sortedByOrder(verticalSwingsOrder),
                        horizontalSwings?.sortedByOrder(horizontalSwingsOrder),
                        lights
                    )
            }
        }

        /**
         * Names are matched exactly against enum constant names. An unknown or null name becomes
         * null instead of throwing, as valueOf would. For example, "LEVEL2" gives LEVEL2, but
         * "level2" gives null.
         */
        data class RawExtendedSetting(private val fanLevel: String?, private val verticalSwing: String?, private val horizontalSwing: String?, private val light: String?) {
            fun toExtendedSetting() = ExtendedSetting(
                fanLevel = fanLevel?.let { name -> FanLevelEnum::class.java.enumConstants.find { it.name == name } },
                verticalSwing = verticalSwing?.let { name -> VerticalSwingEnum::class.java.enumConstants.find { it.name == name } },
                horizontalSwing = horizontalSwing?.let { name -> HorizontalSwingEnum::class.java.enumConstants.find { it.name == name } },
                light = light?.let { name -> PowerEnum::class.java.enumConstants.find { it.name == name } }
            )
        }

        data class ExtendedSetting(val fanLevel: FanLevelEnum?, val verticalSwing: VerticalSwingEnum?, val horizontalSwing: HorizontalSwingEnum?, val light: PowerEnum?)
    }

    /**
     * The view references stay null until bindCapabilities creates the matching control;
     * applySetting skips the controls that are null.
     */
    private var viewLifecycleOwner: LifecycleOwner
    private var viewContainer: LinearLayout
    private var fanLevelView: SmartScheduleArrowSettingView? = null
    private var verticalSwingView: SmartScheduleArrowSettingView? = null
    private var horizontalSwingView: SmartScheduleArrowSettingView? = null
    private var lightView: SmartScheduleToggleSettingView? = null

    /**
     * applySetting reads this field, so calling it before bindCapabilities throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var extendedCapabilities: ExtendedCapabilities

    /**
     * Only the view observers in bindCapabilities write this; it holds null until the fan level
     * view first emits an index.
     */
    private var _currentFanLevel: MutableLiveData<FanLevelEnum?>
    val currentFanLevel: LiveData<FanLevelEnum?>
        get() = _currentFanLevel

    private var _currentVerticalSwing: MutableLiveData<VerticalSwingEnum?>
    val currentVerticalSwing: LiveData<VerticalSwingEnum?>
        get() = _currentVerticalSwing

    private var _currentHorizontalSwing: MutableLiveData<HorizontalSwingEnum?>
    val currentHorizontalSwing: LiveData<HorizontalSwingEnum?>
        get() = _currentHorizontalSwing

    private var _currentLight: MutableLiveData<PowerEnum?>
    val currentLight: LiveData<PowerEnum?>
        get() = _currentLight

    /**
     * Returns null and adds nothing when the model is null or has no states. Otherwise the view is
     * appended to the end of the layout, so the order of calls in bindCapabilities sets the
     * on-screen order.
     */
    fun addArrowSetting(setting: SmartScheduleArrowSettingModel?, view: LinearLayout): SmartScheduleArrowSettingView? {
        setting ?: return null
        if (setting.states.isEmpty()) return null

        return SmartScheduleArrowSettingView(view.context).apply {
            setStatesList(setting.states, setting.isArrowCycleInLoop)
            view.addView(this)
        }
    }

    /**
     * Unlike addArrowSetting, there is no empty check here; only a null model is rejected.
     */
    fun addToggleSetting(setting: SmartScheduleToggleSettingModel?, view: LinearLayout): SmartScheduleToggleSettingView? {
        setting ?: return null

        return SmartScheduleToggleSettingView(view.context).apply {
            bindSetting(setting.options, setting.isOn)
            view.addView(this)
        }
    }

    /**
     * Clearing the container first stops a rebind from stacking duplicate controls. The observers
     * read extendedCapabilities when they fire, not when they are registered, so indices always
     * refer to the latest bound lists.
     */
    fun bindCapabilities(newExtendedCapabilities: ExtendedCapabilities) {
        viewContainer.removeAllViews()

        extendedCapabilities = newExtendedCapabilities

        addArrowSetting(extendedCapabilities.fanLevels?.let { SmartScheduleArrowSettingModel.FanLevel(it) }, viewContainer)?.let { view ->
            fanLevelView = view
            // The emitted index is a position in the sorted list. For example, with fanLevels
            // [SILENT, LEVEL1, AUTO], index 2 publishes AUTO. The observation ends when
            // viewLifecycleOwner is destroyed.
            view.currentSettingState.observe(viewLifecycleOwner, Observer { index ->
                _currentFanLevel.value = extendedCapabilities.fanLevels?.get(index)
            })
        }

        addArrowSetting(extendedCapabilities.verticalSwings?.let { SmartScheduleArrowSettingModel.VerticalSwing(it) }, viewContainer)?.let { view ->
            verticalSwingView = view
            view.currentSettingState.observe(viewLifecycleOwner, Observer { index ->
                _currentVerticalSwing.value = extendedCapabilities.verticalSwings?.get(index)
            })
        }

        addArrowSetting(extendedCapabilities.horizontalSwings?.let { SmartScheduleArrowSettingModel.HorizontalSwing(it) }, viewContainer)?.let { view ->
            horizontalSwingView = view
            view.currentSettingState.observe(viewLifecycleOwner, Observer { index ->
                _currentHorizontalSwing.value = extendedCapabilities.horizontalSwings?.get(index)
            })
        }

        // The toggle needs both an "on" and an "off" light option
        addToggleSetting(extendedCapabilities.lights?.let { lights -> lights.firstOrNull { it.isOn }?.let { on -> lights.firstOrNull { !it.isOn }?.let { off -> SmartScheduleToggleSettingModel.Light(off, on) } } }, viewContainer)?.let { view ->
            lightView = view
            // The published value is always PowerEnum.ON or PowerEnum.OFF, whichever "on" and
            // "off" entries the toggle was built from.
            view.lightState.observe(viewLifecycleOwner, Observer { checked ->
                _currentLight.value = if (checked) PowerEnum.ON else PowerEnum.OFF
            })
        }
    }

    /**
     * forEach visits only the container's direct children, so each setting view decides how to
     * pass the enabled state to its own parts.
     */
    fun setContainerEnabled(enabled: Boolean) {
        viewContainer.forEach { view ->
            view.isEnabled = enabled
        }
    }

    /**
     * indexOf returns -1 for a null or unlisted value, and takeIf drops that case, so the view
     * keeps its current state. For example, with verticalSwings [OFF, ON, UP], a stored "UP"
     * resolves to index 2 and calls setState(2).
     */
    fun applySetting(rawExtendedSetting: RawExtendedSetting, isEnabled: Boolean) {
        val setting = rawExtendedSetting.toExtendedSetting()

        extendedCapabilities.fanLevels?.indexOf(setting.fanLevel)?.takeIf { it != -1 }?.let {
            fanLevelView?.setState(it)
        }

        extendedCapabilities.verticalSwings?.indexOf(setting.verticalSwing)?.takeIf { it != -1 }?.let {
            verticalSwingView?.setState(it)
        }

        extendedCapabilities.horizontalSwings?.indexOf(setting.horizontalSwing)?.takeIf { it != -1 }?.let {
            horizontalSwingView?.setState(it)
        }

        // The toggle is set to checked only when the matched entry equals PowerEnum.ON; any other
        // listed light value sets it to unchecked.
        extendedCapabilities.lights?.indexOf(setting.light)?.takeIf { it != -1 }?.let {
            val lightState = extendedCapabilities.lights?.get(it) == PowerEnum.ON
            lightView?.setState(lightState)
        }

        // The enabled state is applied even when no stored value matched a capability.
        setContainerEnabled(isEnabled)
    }

    /**
     * Takes a View visibility constant and applies it to each direct child; the container's own
     * visibility is left as it is.
     */
    fun setContainerVisibility(visibility: Int) {
        viewContainer.forEach { view ->
            view.visibility = visibility
        }
    }

    /**
     * Starts every LiveData with no value and stores the container and the lifecycle owner. No
     * views exist until bindCapabilities is called.
     */
    constructor(viewContainer: LinearLayout, viewLifecycleOwner: LifecycleOwner)
    {
        this._currentFanLevel  = MutableLiveData()
        this._currentVerticalSwing  = MutableLiveData()
        this._currentHorizontalSwing  = MutableLiveData()
        this._currentLight  = MutableLiveData()

        this.viewContainer = viewContainer
        this.viewLifecycleOwner = viewLifecycleOwner
    }
}
