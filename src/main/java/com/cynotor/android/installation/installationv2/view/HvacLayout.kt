package com.cynotor.android.installation.installationv2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of the smart radiator thermostat installation fragment: a full-screen container that
 * holds the installation step shown at the moment.
 */
class HvacLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
