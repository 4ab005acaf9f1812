package com.cynotor.room.ui.screen.manualcontrol

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.databinding.FragmentCoolingModesPickerBinding
import com.cynotor.room.viewmodel.screen.room.manualcontrol.CoolingModesPickerViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CoolingModesPickerFragment : CoolingPickerFragment() {

    private lateinit var binding: FragmentCoolingModesPickerBinding

    /**
     * Lazy and !! because it needs the target fragment: it throws if this picker has none. The
     * picker shares the target's view model.
     */
    val temperatureSliderViewModel by lazy {
        targetFragment!!.getViewModel<TemperatureSliderFragmentViewModel>()
    }
    /**
     * The item id is read once, when this view model is first created.
     */
    val coolingModesPickerViewModel by viewModel<CoolingModesPickerViewModel> {
        parametersOf(temperatureSliderViewModel.temperatureSliderData.capabilities)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCoolingModesPickerBinding.inflate(inflater, container, false)
        binding.apply {
            // Ties bindings to the view, so they stop when the view is destroyed even if the
            // fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(coolingModesPickerViewModel)
            setView(this@CoolingModesPickerFragment)
            root.setOnClickListener {
                close()
            }
            // The cast throws unless the current mode is an AcModeEnum.
            applyGradientBackground(root, temperatureSliderViewModel.mode as AcModeEnum)
            updateModeButtons(temperatureSliderViewModel.mode as AcModeEnum)
        }
        startPostponedEnterTransition()
        return binding.root
    }

    fun selectMode(mode: AcModeEnum) {
        // The choice goes to the target's shared view model, not to this picker's own.
        temperatureSliderViewModel.setMode(mode)
        // Close shortly after the selection so it stays visible for a moment
        Handler().postDelayed({ close() }, 200L)
    }

    fun updateModeButtons(selectedMode: AcModeEnum) {
        // At most one button gets true; a mode outside these five leaves all five unselected.
        binding.coolingButton.background = backgroundFor(selectedMode == AcModeEnum.COOL)
        binding.heatingButton.background = backgroundFor(selectedMode == AcModeEnum.HEAT)
        binding.fanButton.background = backgroundFor(selectedMode == AcModeEnum.FAN)
        binding.dryButton.background = backgroundFor(selectedMode == AcModeEnum.DRY)
        binding.autoButton.background = backgroundFor(selectedMode == AcModeEnum.AUTO)
    }

    companion object {
        /**
         * Use this rather than the constructor so that applyConstraints runs on every instance.
         */
        fun newInstance() = CoolingModesPickerFragment().also {
            it.applyConstraints()
        }
    }
}
