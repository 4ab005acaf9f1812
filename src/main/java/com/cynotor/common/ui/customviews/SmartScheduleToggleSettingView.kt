/*
 * A text view that acts as a toggle: setState picks the on or off SmartScheduleToggleState and
 * applies its left icon (tinted), its text, the text colour, the selected flag and fixed layout
 * params. The sizes are dp constants converted to pixels using the view's resources.
 */
package com.cynotor.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.common.util.dpToPx

class SmartScheduleToggleSettingView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var onState: SmartScheduleToggleState? = null
    private var offState: SmartScheduleToggleState? = null

    private val _isOn = MutableLiveData(false)

    companion object {
        const val VIEW_MARGIN_DP = 8
        const val VIEW_PADDING_DP = 8
        const val VIEW_HEIGHT_DP = 50
    }

    fun setState(isOn: Boolean) {
        // The flag is stored before the state lookup, so it changes even when no matching state is
        // set.
        _isOn.value = isOn
        val state = if (isOn) onState else offState
        state ?: return

        val drawable = ContextCompat.getDrawable(
            context,
            state.leftIconId,
        )!!
        // Mutating the wrapped drawable keeps the tint from spreading to other users of the same
        // drawable resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(
            wrappedDrawable,
            ContextCompat.getColor(
                context,
                R.color.swing_icon_color,
            ),
        )

        setCompoundDrawablesWithIntrinsicBounds(
            wrappedDrawable,
            null,
            null,
            null,
        )
        compoundDrawablePadding = dpToPx(VIEW_PADDING_DP, resources)
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.manual_control_start_button_color,
            ),
        )

        // Selected mirrors isOn, so a selector background or text colour can tell the two states
        // apart.
        this.isSelected = isOn

        setText(state.rightTextStringId)
        applyLayoutParams()
    }

    /**
     * Replaces any existing params with LinearLayout params: wrap-content width, a 50dp height and
     * an 8dp margin on every side. This assumes the parent is a LinearLayout.
     */
    fun applyLayoutParams() {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(VIEW_HEIGHT_DP, resources)).apply {
            dpToPx(VIEW_MARGIN_DP, resources).apply {
                setMargins(this, this, this, this)
            }
        }
    }

    data class SmartScheduleToggleState(
        val leftIconId: Int,
        val rightTextStringId: Int,
    )
}
