/*
 * Converts dp to pixels using the view's display density; for example, 8dp at density 2 gives 16f.
 */
package com.cynotor.widgets.ext

import android.util.TypedValue
import android.view.View

fun View.dpToPx(densityPixels: Float) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        densityPixels,
        resources.displayMetrics
    )
