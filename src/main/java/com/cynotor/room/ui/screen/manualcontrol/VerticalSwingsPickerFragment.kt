/*
 * Shows a picker for the vertical swing setting and closes itself once the user chooses one. It
 * reads and writes the swing through the view model scoped to its target fragment, so that
 * fragment sees the choice. Its own picker view model is built from the swings that the current
 * mode supports. onCreateView binds both view models to the layout, highlights the current swing
 * and starts the enter transition.
 */
package com.cynotor.room.ui.screen.manualcontrol

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.databinding.FragmentVerticalSwingsPickerBinding
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.VerticalSwingsPickerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class VerticalSwingsPickerFragment : CoolingPickerFragment() {

    private lateinit var binding: FragmentVerticalSwingsPickerBinding

    /**
     * Resolved lazily from the target fragment's scope, so it is first read after attachment.
     * Throws if this fragment has no target.
     */
    private val temperatureSliderViewModel: TemperatureSliderFragmentViewModel by lazy { createTemperatureSliderViewModel() }

    /**
     * Koin's getViewModel on the target returns the instance scoped to that fragment, so the swing
     * set here reaches the target fragment.
     */
    private fun createTemperatureSliderViewModel(): TemperatureSliderFragmentViewModel {
        val fragment = targetFragment!!
        return fragment.getViewModel()
    }

    private val verticalSwingsPickerViewModel: VerticalSwingsPickerViewModel by viewModel(
        parameters = { createViewModelParameters() }
    )

    /**
     * The !! throws if the capabilities map has no entry for the current mode.
     */
    private fun createViewModelParameters(): ParametersHolder {
        val mode = temperatureSliderViewModel.mode
        return parametersOf(
            temperatureSliderViewModel.temperatureSliderData.capabilities[mode]!!.supportedVerticalSwings
        )
    }

    companion object {
        fun newInstance(): VerticalSwingsPickerFragment {
            return VerticalSwingsPickerFragment().apply { applyConstraints() }
        }
    }

    /**
     * Set as the root's click listener in onCreateView, so a tap on the backdrop dismisses the
     * picker; the view argument only fits the listener signature.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onRootClick(view: View) {
        close()
    }

    fun selectVerticalSwing(verticalSwing: VerticalSwingEnum) {
        temperatureSliderViewModel.setVerticalSwing(verticalSwing)
        // close runs 200 ms later on the calling thread's looper, so the picker stays visible
        // briefly after the swing is stored.
        Handler().postDelayed({ close() }, 200L)
    }

    /**
     * backgroundFor gets true only for the button whose swing equals the argument, so at most one
     * of the eight buttons shows the selected background.
     */
    fun updateSwingButtons(verticalSwing: VerticalSwingEnum) {
        binding.autoButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.AUTO)
        binding.upButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.UP)
        binding.midUpButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.MID_UP)
        binding.midButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.MID)
        binding.midDownButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.MID_DOWN)
        binding.downButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.DOWN)
        binding.onButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.ON)
        binding.offButton.background = backgroundFor(verticalSwing == VerticalSwingEnum.OFF)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerticalSwingsPickerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(verticalSwingsPickerViewModel)
        binding.setView(this)
        binding.root.setOnClickListener(::onRootClick)
        // The cast throws ClassCastException if the shared mode is not an AcModeEnum.
        applyGradientBackground(binding.root, temperatureSliderViewModel.mode as AcModeEnum)

        // With no swing set yet, the buttons keep the backgrounds they were inflated with.
        temperatureSliderViewModel.verticalSwing?.let { updateSwingButtons(it) }
        startPostponedEnterTransition()
        return binding.root
    }
}
