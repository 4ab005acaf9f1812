/*
 * Lets the user choose a fan level for the current cooling mode. It reads that mode and its
 * capabilities from the temperature-slider view model owned by the target fragment. The mode's
 * supported fan levels feed both this picker's own view model and the choice of icon list.
 * onCreateView binds the layout, applies the mode's gradient, highlights the current level and
 * releases the postponed transition. A selection is written back to the slider view model, and the
 * picker closes after a short delay.
 */
package com.cynotor.room.ui.screen.manualcontrol

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.countNumericLevels
import com.cynotor.databinding.FragmentFanLevelsPickerBinding
import com.cynotor.room.viewmodel.screen.room.manualcontrol.FanLevelsPickerViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FanLevelsPickerFragment : CoolingPickerFragment() {
    private lateinit var binding: FragmentFanLevelsPickerBinding

    /**
     * The parameters lambda runs when the view model is first created; the !! throws if the
     * capabilities have no entry for the current mode.
     */
    val fanLevelsViewModel: FanLevelsPickerViewModel by viewModel(
        parameters = {
            parametersOf(
                temperatureSliderViewModel.temperatureSliderData
                    .capabilities[temperatureSliderViewModel.mode]!!
                    .supportedFanLevels
            )
        },
    )

    private val temperatureSliderViewModel: TemperatureSliderFragmentViewModel by lazy {
        // Throws if targetFragment is null; the view model is scoped to targetFragment, not to this fragment.
        targetFragment!!.getViewModel<TemperatureSliderFragmentViewModel>()
    }

    // Fan speed list drawable for 3, 4 or 5 numeric levels; 0 otherwise
    val fanLevelListResId: Int by lazy {
        val supportedFanLevels = temperatureSliderViewModel.temperatureSliderData
            .capabilities[temperatureSliderViewModel.mode]!!
            .supportedFanLevels

        // A null fan-level list yields a null count and falls to the else branch. For example, a
        // count of 4 picks the level-4 list, and a count of 2 gives 0.
        when (supportedFanLevels?.countNumericLevels()) {
            3 -> R.drawable.fan_speeds_max_level_3_list
            4 -> R.drawable.fan_speeds_max_level_4_list
            5 -> R.drawable.fan_speeds_max_level_5_list
            else -> 0
        }
    }

    companion object {
        /**
         * Transitions are set here so they are in place before the fragment is added.
         */
        fun newInstance(): FanLevelsPickerFragment = FanLevelsPickerFragment().apply {
            applyConstraints()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFanLevelsPickerBinding.inflate(inflater, container, false).apply {
            // Ties bound observers to the view's lifetime rather than the fragment's, so they stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(fanLevelsViewModel)
            setView(this@FanLevelsPickerFragment)
            // A tap that no button consumes reaches the root and closes the picker without
            // changing the level.
            root.setOnClickListener { close() }
            // The cast throws if the slider's mode is not an AcModeEnum.
            applyGradientBackground(root, temperatureSliderViewModel.mode as AcModeEnum)
        }

        // With no current fan level, the buttons keep the backgrounds from the layout.
        temperatureSliderViewModel.fanLevel?.also { currentFanLevel ->
            updateFanLevelButtons(currentFanLevel)
        }
        // Releases the postponement set in the base onCreate, now that the view exists.
        startPostponedEnterTransition()
        return binding.root
    }

    fun selectFanLevel(fanLevel: FanLevelEnum) {
        // The setting goes to the slider view model, which outlives this picker; close then runs
        // FRAGMENT_CLOSE_DELAY ms (200) later on the current thread's looper.
        temperatureSliderViewModel.setFanLevel(fanLevel)
        Handler().postDelayed({ close() }, FRAGMENT_CLOSE_DELAY)
    }

    fun updateFanLevelButtons(fanLevel: FanLevelEnum) {
        with(binding) {
            // Each button gets the selected background only when its level equals fanLevel, so at
            // most one of the seven is highlighted.
            autoButton.background = backgroundFor(fanLevel == FanLevelEnum.AUTO)
            level5Button.background = backgroundFor(fanLevel == FanLevelEnum.LEVEL5)
            // setImageLevel picks the drawable level matching the button, 5 here, and the same
            // pattern follows for levels 4 to 1.
            level5Icon.setImageLevel(5)
            level4Button.background = backgroundFor(fanLevel == FanLevelEnum.LEVEL4)
            level4Icon.setImageLevel(4)
            level3Button.background = backgroundFor(fanLevel == FanLevelEnum.LEVEL3)
            level3Icon.setImageLevel(3)
            level2Button.background = backgroundFor(fanLevel == FanLevelEnum.LEVEL2)
            level2Icon.setImageLevel(2)
            level1Button.background = backgroundFor(fanLevel == FanLevelEnum.LEVEL1)
            level1Icon.setImageLevel(1)
            silentButton.background = backgroundFor(fanLevel == FanLevelEnum.SILENT)
        }
    }
}
