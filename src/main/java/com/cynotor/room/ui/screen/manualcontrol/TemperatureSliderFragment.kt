/*
 * Shows a full-screen temperature slider for a room and reports the chosen setting to its host.
 * The initial slider data and a transition name come from the arguments, and the view model's
 * temperature unit selects a Celsius or Fahrenheit slider adapter. Each slider drag goes to the
 * view model as a temperature setting. The view model's state returns through updateState, which
 * redraws the setpoint, the gradient background and the slider position. The host learns the
 * outcome only through Callback: confirmSelection reports the chosen state, and onDestroy reports
 * a cancel if nothing was confirmed first.
 */
package com.cynotor.room.ui.screen.manualcontrol

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cynotor.R
import com.cynotor.common.data.model.room.capabilities.IntRangeModel
import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.state.setting.createRoomSettingModel
import com.cynotor.common.domain.model.room.state.setting.toTemperatureValue
import com.cynotor.common.ui.delegates.GradientBackgroundDelegate
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.TransparentStatusBarOnDarkBg
import com.cynotor.common.util.applyStatusBar
import com.cynotor.common.util.findInstance
import com.cynotor.common.util.isTablet
import com.cynotor.databinding.FragmentTemperatureSliderBinding
import com.cynotor.room.data.model.CoolPickerTypeEnum
import com.cynotor.room.data.model.TemperatureSliderData
import com.cynotor.room.data.model.TemperatureSliderState
import com.cynotor.room.ui.screen.RoomScreenRouter
import com.cynotor.room.ui.screen.manualcontrol.slideradapter.CelsiusTemperatureSliderAdapter
import com.cynotor.room.ui.screen.manualcontrol.slideradapter.FahrenheitTemperatureSliderAdapter
import com.cynotor.room.ui.screen.manualcontrol.slideradapter.TemperatureSliderAdapter
import com.cynotor.room.ui.screen.manualcontrol.slideradapter.createSliderValueModel
import com.cynotor.room.ui.screen.manualcontrol.slideradapter.toTemperatureSetting
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel
import com.cynotor.widgets.sliders.SliderView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.core.graphics.ColorUtils
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class TemperatureSliderFragment : Fragment(R.layout.fragment_temperature_slider) {

    private val binding by viewBinding(FragmentTemperatureSliderBinding::bind)

    private val backgroundDelegate by inject<GradientBackgroundDelegate>()

    /**
     * Lazy, so the arguments are read on first use. The view model's parameters use it too, so
     * creating the view model throws IllegalArgumentException when the data is missing.
     */
    private val temperatureSliderData by lazy { readTemperatureSliderData() }

    private val transitionName by lazy { readTransitionName() }

    /**
     * Set by confirmSelection so that onDestroy does not also report onCancelled.
     */
    private var callbackCalled = false
    /**
     * True between onMoveStart and onMoveEnd. While set, it blocks confirmation and stops
     * updateState from moving the thumb under the user's finger.
     */
    private var sliderInMove = false
    /**
     * Assigned at the start of onViewCreated, before setupSlider and the observers use it.
     * updateState or updateSliderRange would throw if they ran before that.
     */
    private lateinit var sliderAdapter: TemperatureSliderAdapter

    private val viewModel: TemperatureSliderFragmentViewModel by viewModel {
        parametersOf(temperatureSliderData)
    }

    private val coolingButtonsAdapter: CoolingButtonsAdapter by lazy { CoolingButtonsAdapter() }

    /**
     * Looked up on each access; when no host implements Callback this is null and the safe calls
     * do nothing.
     */
    private val callback: Callback? get() = findInstance<Callback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with startPostponedEnterTransition at the end of onViewCreated, so the shared
        // elements animate only after bindings, adapter and observers are in place.
        postponeEnterTransition()
    }

    override fun onDestroy() {
        // Leaving without a confirmation, for example through the left arrow's popBackStack, makes
        // the host receive onCancelled.
        if (!callbackCalled) {
            callback?.onCancelled()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only phones apply the transparent status bar to the activity window.
        if (!isTablet()) {
            activity?.applyStatusBar(TransparentStatusBarOnDarkBg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Any unit other than CELSIUS gets the Fahrenheit adapter.
            sliderAdapter = if (viewModel.temperatureUnit == TemperatureUnitEnum.CELSIUS) {
                CelsiusTemperatureSliderAdapter()
            } else {
                FahrenheitTemperatureSliderAdapter()
            }

            setViewModel(this@TemperatureSliderFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            setTransitionName(this@TemperatureSliderFragment.transitionName)
            // Makes the root animate as a single unit during transitions instead of its children
            // moving separately.
            root.setTransitionGroup(true)
        }

        // The view model observes the fragment lifecycle, not viewLifecycleOwner, so it can
        // outlive the view between onDestroyView and onCreateView.
        lifecycle.addObserver(viewModel)
        setupAcButtonsList()

        setupClickListeners()
        setupSlider()
        observeViewModel()
        startPostponedEnterTransition()
    }

    private fun setupAcButtonsList() {
        binding.apply {
            acButtonControlsList.adapter = coolingButtonsAdapter
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            confirm.setOnClickListener { confirmSelection() }
            leftArrow.setOnClickListener { findInstance<RoomScreenRouter>()?.popBackStack() }
            // Tapping anywhere on the root confirms, the same as the confirm button.
            root.setOnClickListener { confirmSelection() }
        }
    }

    private fun observeViewModel() {

        viewModel.temperatureRange.observe(viewLifecycleOwner) { this.updateSliderRange(it) }
        viewModel.temperatureSliderState.observe(viewLifecycleOwner) { this.updateState(it) }

        viewModel.showModeSelection.observe(viewLifecycleOwner, SpecificEventObserver {
            showCoolingPicker(it.payload)
        })

        viewModel.acRoomControls.observe(viewLifecycleOwner, coolingButtonsAdapter)
    }

    private fun confirmSelection() {
        // A confirm during a drag is ignored because the view model may still hold an intermediate
        // value.
        if (sliderInMove) return
        callbackCalled = true
        val initialState = temperatureSliderData.initialState
        val newState = viewModel.temperatureSliderState.value
        // stateChanged is true only when a state exists and differs from the initial one. If the
        // view model's state is null, the host receives initialState with stateChanged false.
        callback?.onTemperatureConfirmed((newState != null && newState != initialState), newState ?: initialState)
    }

    private fun showCoolingPicker(pickerType: CoolPickerTypeEnum) {
        val transitionSet = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            addTransition(ChangeClipBounds())
        }

        val picker = CoolingPickerFactory.createPicker(pickerType).apply {
            enterTransition = transitionSet
            exitTransition = transitionSet
            // The request code lets the picker find this fragment as its target.
            setTargetFragment(this@TemperatureSliderFragment, COOLING_MODES_PICKER_FRAGMENT)
        }

        val tag = "modes_picker"
        // Without a RoomScreenRouter nothing is shown. The back stack entry uses the same tag, so
        // popping returns to this slider.
        findInstance<RoomScreenRouter>()?.replaceFragment(picker, tag)?.addToBackStack(tag)?.commit()
    }

    private fun updateState(state: TemperatureSliderState) {
        val temperatureUnit = viewModel.temperatureUnit
        // The setpoint label updates only when the state has a temperature. It is converted to the
        // view model's unit and paired with the adapter's step for that value.
        state.temperature?.toTemperatureValue(temperatureUnit)?.let {
            binding.currentSetpoint.showTemperature(it, sliderAdapter.getStepForTemperature(it, true))
        }
        val settingModel =
                createRoomSettingModel(state.roomType, state.power, state.temperature, state.mode)
        // The gradient comes from the room type, power, temperature and mode. That is why the
        // background changes colour as the user drags.
        val gradient = backgroundDelegate.getSettingGradient(settingModel)
        backgroundDelegate.applyGradientToView(binding.root, gradient)
        // The handle bar takes the gradient's top colour at alpha 222 out of 255.
        binding.currentSettingsArea.handleBarColor = ColorUtils.setAlphaComponent(gradient.top, 222)

        // While the user drags, the thumb position comes from the gesture, not from the view
        // model. This stops the state echo from making the thumb jump.
        if (!sliderInMove) {
            binding.currentSettingsArea.value =
                    sliderAdapter.getDiscreteSliderPosition(
                        createSliderValueModel(
                            state.power,
                            state.temperature?.toTemperatureValue(temperatureUnit)
                        )
                    )
        }
    }

    private fun updateSliderRange(range: IntRangeModel?) {
        // A null range is skipped, and the adapter keeps its previous bounds.
        range?.let {
            sliderAdapter.updateTemperatureRange(it.min, it.max, it.step)
        }
    }

    private fun setupSlider() {
        binding.currentSettingsArea.valueModifier = sliderAdapter
        binding.currentSettingsArea.callback = object : SliderView.Callback {
            override fun onMoveStart() {
                sliderInMove = true
            }

            override fun onValueChanged(value: Float, externalChange: Boolean, terminalChange: Boolean) {
                // External changes come from updateState assigning value. Returning here keeps
                // those changes from being sent back to the view model in a loop.
                if (externalChange) {
                    return
                }
                // terminalChange lets the adapter treat the final position of a drag differently
                // from intermediate ones.
                val sliderValue = sliderAdapter.getSliderValueModel(value, terminalChange)
                viewModel.setTemperatureSetting(sliderValue.toTemperatureSetting())
            }

            override fun onMoveEnd() {
                sliderInMove = false
            }
        }
    }

    /**
     * The safe cast means a value of the wrong type also throws, not only a missing one.
     */
    private fun readTemperatureSliderData(): TemperatureSliderData =
        arguments?.getSerializable(KEY_TEMPERATURE_INITIAL_SLIDER_DATA) as? TemperatureSliderData
            ?: throw IllegalArgumentException("Initial data not provided!")

    private fun readTransitionName(): String? =
        arguments?.getString(KEY_TRANSITION_NAME)

    /**
     * The host must implement this so findInstance can find it. Exactly one of the two methods is
     * called in the normal flow.
     */
    interface Callback {
        fun onTemperatureConfirmed(stateChanged: Boolean, temperatureSliderState: TemperatureSliderState)

        fun onCancelled()
    }

    companion object {
        private const val KEY_TEMPERATURE_INITIAL_SLIDER_DATA = "temperatureSliderData"
        private const val KEY_TRANSITION_NAME = "transitionName"
        /**
         * Request code handed to the cooling picker with setTargetFragment.
         */
        private const val COOLING_MODES_PICKER_FRAGMENT: Int = 1

        fun newInstance(temperatureSliderData: TemperatureSliderData, transitionName: String): TemperatureSliderFragment =
            TemperatureSliderFragment().apply {
                arguments = bundleOf(
                    KEY_TEMPERATURE_INITIAL_SLIDER_DATA to temperatureSliderData,
                    KEY_TRANSITION_NAME to transitionName
                )

                // shared views animated between this screen and the previous one
                val sharedTransition = ChangeBounds().apply {
                    addTarget(R.id.current_setpoint)
                    addTarget(R.id.ac_mode_label)
                    addTarget(R.id.ac_button_controls_list)
                }
                // The same ChangeBounds instance serves both entering this screen and returning
                // from it.
                sharedElementEnterTransition = sharedTransition
                sharedElementReturnTransition = sharedTransition
            }
    }
}
