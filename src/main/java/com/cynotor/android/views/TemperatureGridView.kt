package com.cynotor.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * The grid of temperatures on the key recording screen of the AC learning flow; the screen fills
 * it through an adapter.
 */
class TemperatureGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridView(context, attrs)
