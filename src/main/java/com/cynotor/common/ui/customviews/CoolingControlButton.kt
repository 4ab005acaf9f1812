/*
 * Backs one cooling control tile: setContent takes a CoolingControlButtonContent, resolves its
 * resource ids to drawables and strings, and pushes each one through a property setter that
 * updates the bound views. The bottom slot holds either the optional icon or the optional label,
 * and the last non-null value set wins it. The inner button's enabled state and click listener are
 * rebuilt on every setContent call.
 */
package com.cynotor.common.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cynotor.R
import com.cynotor.common.util.hide
import com.cynotor.common.util.makeInvisible
import com.cynotor.common.util.show
import com.cynotor.databinding.ItemCoolingControlButtonBinding

class CoolingControlButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated and attached to this FrameLayout at construction, so every setter below can use the
     * views straight away.
     */
    private val binding: ItemCoolingControlButtonBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_cooling_control_button, this, true)

    /**
     * What one button shows: the main icon, an optional bottom icon (with a level) or label, and
     * the click action while enabled.
     */
    data class CoolingControlButtonContent(
        @DrawableRes val mainIconId: Int,
        @DrawableRes val bottomIconId: Int?,
        val bottomIconLevel: Int?,
        @StringRes val bottomLabel: Int?,
        val isEnabled: Boolean,
        val onClickCallback: () -> Unit
    )

    private var mainIcon: Drawable? = null
        set(value) {
            field = value
            binding.coolingControlMainIcon.setImageDrawable(value)
        }

    /**
     * A non-null icon takes the bottom slot by showing the icon and making the label invisible.
     * Null only clears the image and leaves visibility as it was.
     */
    private var optionalBottomIcon: Drawable? = null
        set(value) {
            field = value
            binding.coolingControlBottomOptionalIcon.setImageDrawable(value)
            if (value != null) {
                binding.coolingControlBottomOptionalLabel.makeInvisible()
                binding.coolingControlBottomOptionalIcon.show()
            }
        }

    /**
     * Applied to whatever drawable the bottom icon holds now, so it must be set after
     * optionalBottomIcon. Null keeps the previous level.
     */
    private var optionalBottomIconLevel: Int? = null
        set(value) {
            field = value
            value?.let { binding.coolingControlBottomOptionalIcon.setImageLevel(it) }
        }

    /**
     * A non-null label takes the bottom slot back from the icon. Null clears the text but leaves
     * visibility unchanged.
     */
    private var optionalBottomLabel: String? = null
        set(value) {
            field = value
            binding.coolingControlBottomOptionalLabel.text = value
            if (value != null) {
                binding.coolingControlBottomOptionalLabel.show()
                binding.coolingControlBottomOptionalIcon.hide()
            }
        }

    /**
     * Order matters here: the icon is set before its level, and the label after the icon. If
     * content has both bottomIconId and bottomLabel, the label ends up shown and the icon hidden.
     */
    fun setContent(content: CoolingControlButtonContent) {
        mainIcon = ContextCompat.getDrawable(context, content.mainIconId)
        optionalBottomIcon = content.bottomIconId?.let { ContextCompat.getDrawable(context, it) }
        optionalBottomIconLevel = content.bottomIconLevel
        optionalBottomLabel = content.bottomLabel?.let { context.getString(it) }
        isEnabled = content.isEnabled
        binding.manualControlButton.isEnabled = content.isEnabled
        // The listener checks the captured isEnabled as well, so a disabled content never calls
        // the callback even when a click reaches the button.
        binding.manualControlButton.setOnClickListener { if (content.isEnabled) content.onClickCallback() }
    }
}
