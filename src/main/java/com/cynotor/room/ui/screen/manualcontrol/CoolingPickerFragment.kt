/*
 * Gives cooling picker screens their shared look and behaviour: translucent selected and
 * unselected button backgrounds, a shared-element bounds transition, and a gradient backdrop built
 * from an air-conditioning mode. onCreate postpones the enter transition, so each subclass must
 * call startPostponedEnterTransition once its view is built. Subclasses are expected to call
 * applyConstraints before the fragment is shown. close hands the back-stack pop to whichever host
 * implements RoomScreenRouter.
 */
package com.cynotor.room.ui.screen.manualcontrol

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import com.cynotor.R
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.createRoomSettingModel
import com.cynotor.common.ui.delegates.GradientBackgroundDelegate
import com.cynotor.common.util.findFirstInstance
import com.cynotor.room.ui.screen.RoomScreenRouter
import org.koin.android.ext.android.inject

abstract class CoolingPickerFragment : Fragment() {
    private val backgroundDelegate: GradientBackgroundDelegate by inject()

    /**
     * Lazy because requireContext throws until the fragment is attached; each drawable is built
     * once and then reused.
     */
    val backgroundSelectedMode: ColorDrawable by lazy {
        ContextCompat.getColor(requireContext(), R.color.white_transparent60).let { ColorDrawable(it) }
    }
    val backgroundUnselectedMode: ColorDrawable by lazy {
        ContextCompat.getColor(requireContext(), R.color.white_transparent40).let { ColorDrawable(it) }
    }
    fun applyConstraints() {
        // One ChangeBounds instance serves both enter and return, and it animates only the two
        // targeted views.
        val constraints = ChangeBounds().apply {
            addTarget(R.id.mode_label)
            addTarget(R.id.current_settings_area)
        }
        sharedElementEnterTransition = constraints
        sharedElementReturnTransition = constraints
    }

    fun backgroundFor(isSelected: Boolean): ColorDrawable {
        return if (isSelected) backgroundSelectedMode else backgroundUnselectedMode
    }

    fun applyGradientBackground(backgroundView: View, mode: AcModeEnum) {
        // The setting is built only to pick a gradient: type, power and the third argument are
        // fixed, so only the mode changes the result.
        val roomSetting = createRoomSettingModel(
            RoomTypeEnum.AIR_CONDITIONING,
            PowerEnum.ON,
            null,
            mode,
        )
        backgroundDelegate.applyGradientToView(backgroundView, backgroundDelegate.getSettingGradient(roomSetting))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the shared-element transition until the subclass calls
        // startPostponedEnterTransition; if that call is missing, the entry never animates.
        postponeEnterTransition()
    }

    // Lets the hosting RoomScreenRouter close this picker
    fun close() {
        // Checks the parent fragment, then the activity, then the target fragment, and pops the
        // first RoomScreenRouter it finds; if none matches, nothing happens.
        listOfNotNull(parentFragment, activity, targetFragment)
            .findFirstInstance(RoomScreenRouter::class.java)
            ?.popBackStack()
    }

    companion object {
        /**
         * Delay in milliseconds that subclasses wait after a selection before calling close.
         */
        const val FRAGMENT_CLOSE_DELAY = 200L
    }
}
