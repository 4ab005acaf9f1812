/*
 * Shows an overlay that lists the horizontal swing options for the current AC mode and highlights
 * the current one. It writes the chosen option back to the view model of the fragment that opened
 * it. That shared view model also supplies the mode, the gradient and, from its capabilities, the
 * list of supported swings given to this picker's own view model. The layout is bound to both this
 * fragment and its view model. A target fragment must be set before the view is created, since
 * each view model lookup goes through it.
 */
package com.cynotor.room.ui.screen.manualcontrol

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.databinding.FragmentHorizontalSwingsPickerBinding
import com.cynotor.room.viewmodel.screen.room.manualcontrol.HorizontalSwingsPickerViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HorizontalSwingsPickerFragment : CoolingPickerFragment() {

    /**
     * Lazy and scoped to the target fragment, the fragment that owns this view model and opened
     * this picker. With no target, the !! throws.
     */
    private val temperatureSliderViewModel: TemperatureSliderFragmentViewModel
            by lazy { targetFragment!!.getViewModel<TemperatureSliderFragmentViewModel>() }

    private lateinit var binding: FragmentHorizontalSwingsPickerBinding

    /**
     * The parameter is read when this view model is first created, at the binding in onCreateView.
     * It looks up the current mode in the capabilities map, and the !! throws if that mode has no
     * entry.
     */
    private val horizontalSwingsPickerViewModel: HorizontalSwingsPickerViewModel
            by viewModel {
                parametersOf(
                        temperatureSliderViewModel.temperatureSliderData
                                .capabilities[temperatureSliderViewModel.mode]!!.supportedHorizontalSwings
                )
            }

    /**
     * Updates the shared view model at once and closes after 200 ms. Calling this again within
     * that time posts a second close.
     */
    fun selectHorizontalSwing(horizontalSwing: HorizontalSwingEnum) {
        temperatureSliderViewModel.setHorizontalSwing(horizontalSwing)
        // Close shortly after the selection so the user sees it take effect
        Handler().postDelayed({
            close()
        }, 200L)
    }

    /**
     * Each button is compared with a different constant, so true goes only to the button that
     * matches. For MID, only midButton gets backgroundFor(true) and the other seven get
     * backgroundFor(false).
     */
    private fun highlightSelectedButton(horizontalSwingEnum: HorizontalSwingEnum) {
        binding.autoButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.AUTO
        )
        binding.leftButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.LEFT
        )
        binding.midLeftButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.MID_LEFT
        )
        binding.midButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.MID
        )
        binding.midRightButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.MID_RIGHT
        )
        binding.rightButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.RIGHT
        )
        binding.onButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.ON
        )
        binding.offButton.background = backgroundFor(
                horizontalSwingEnum == HorizontalSwingEnum.OFF
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHorizontalSwingsPickerBinding.inflate(
                inflater, container, false
        ).apply {
            // Lets LiveData expressions in the layout follow the view's lifecycle instead of the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(horizontalSwingsPickerViewModel)
            setView(this@HorizontalSwingsPickerFragment)
        }
        // A tap on the background, outside the buttons, closes the picker without changing the
        // swing.
        binding.root.setOnClickListener {
            close()
        }

        // The cast throws if mode holds anything other than an AcModeEnum.
        applyGradientBackground(binding.root, temperatureSliderViewModel.mode as AcModeEnum)

        // When no swing is set, no background is assigned, so the buttons keep their layout
        // defaults.
        temperatureSliderViewModel.horizontalSwing?.let {
            highlightSelectedButton(it)
        }

        startPostponedEnterTransition()

        return binding.root
    }

    companion object {
        /**
         * Builds the fragment with constraints already applied; the caller still has to set the
         * target fragment.
         */
        fun newInstance(): HorizontalSwingsPickerFragment {
            val fragment = HorizontalSwingsPickerFragment()
            fragment.applyConstraints()
            return fragment
        }
    }
}
