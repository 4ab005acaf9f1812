package com.cynotor.common.data.model

import androidx.core.graphics.ColorUtils
import org.koin.core.component.KoinComponent
import java.io.Serializable

/**
 * Represents a gradient with a top and bottom value.
 *
 * @property top The top value.
 * @property bottom The bottom value.
 */
data class Gradient(val top: Int, val bottom: Int) : Serializable, KoinComponent {

    fun startColorWithAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(top, alpha)

    fun endColorWithAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(bottom, alpha)

    fun solidStartColor(): Int = startColorWithAlpha(255)

    fun solidEndColor(): Int = endColorWithAlpha(255)

    companion object {
        /**
         * A fixed value keeps serialized instances readable across builds while the fields stay
         * compatible.
         */
        private const val serialVersionUID = 1L
    }
}
