/*
 * Sizes the dialog window of every subclass when the fragment starts. onStart calls
 * applyDialogSize, which reads the display metrics and passes them with the file's constants to
 * computeDimensions. It then writes the returned pixel size onto the dialog window, centered.
 */
package com.cynotor.common.ui.fragment

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.cynotor.common.data.model.Dimensions
import kotlin.math.min
import com.cynotor.android.utils.Snitcher

private const val DIALOG_RATIO = 0.75f
private const val DIALOG_FILL_COEFFICIENT = 0.90F
private const val MIN_DIALOG_HEIGHT_IN_DP = 630F
private const val MAX_DIALOG_HEIGHT_IN_DP = 810F

/**
 * Base class for all tablet dialog fragments that need a size corresponding to [DIALOG_RATIO]
 *
 */
abstract class TabletDialogFragment : DialogFragment() {

    fun computeDimensions(
        displayMetrics: DisplayMetrics,
        ratio: Float,
        dialogFillCoefficient: Float,
        minHeightInDp: Float,
        maxHeightInDp: Float
    ): Dimensions {
        // Height is the fill share of the shorter screen side, capped at the maximum. For example,
        // 1200x1920 px at density 2 gives 1080, which is below the 1620 px cap, so width is 810; a
        // warning is also logged because 1080 is under 1260 px.
        val height = min(displayMetrics.heightPixels, displayMetrics.widthPixels) * dialogFillCoefficient

        val minHeightInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minHeightInDp, displayMetrics)

        val maxHeightInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightInDp, displayMetrics)
        val finalHeight = min(height, maxHeightInPx)

        val width = finalHeight * ratio

        // The minimum only triggers a log entry; the returned size is not raised to it.
        if (finalHeight < minHeightInPx) {
            // priority 5 = Log.WARN
            Snitcher.getInstance().log(5, "TabletDialogFragment", "Final height ($finalHeight) is LOWER than MIN height ($minHeightInPx)!")
        }

        return Dimensions(width, finalHeight)
    }

    fun applyDialogSize() {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val dimensions = computeDimensions(
            metrics,
            DIALOG_RATIO,
            DIALOG_FILL_COEFFICIENT,
            MIN_DIALOG_HEIGHT_IN_DP,
            MAX_DIALOG_HEIGHT_IN_DP
        )
        // Without a dialog or window, nothing is resized.
        dialog?.window?.apply {
            applyWindowSize(this, dimensions, true)
        }
    }

    fun applyWindowSize(window: Window, dimensions: Dimensions, centered: Boolean) {
        window.attributes.apply {
            height = dimensions.height.toInt()
            width = dimensions.width.toInt()
            if (centered) window.setGravity(Gravity.CENTER)
            // Assigning the attributes back makes the window apply the new size.
            window.attributes = this
        }
    }

    override fun onStart() {
        super.onStart()
        applyDialogSize()
    }
}
