package com.cynotor.common.ui.customviews

import com.cynotor.common.util.formatTemperatureText
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

class TadoCustomFontTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var emptyString: String? = null

    private var baseTextSize = 0f
    private var fontResource: Int = 0

    /**
     * Clears the text by setting emptyString.
     */
    fun clearText() {
        text = emptyString
    }

    /**
     * Null or empty input clears the text. Otherwise the value is shown, with a leading space when
     * requested.
     */
    fun setTextWithOptionalSpace(value: String?, shouldPrependSpace: Boolean) {
        if (TextUtils.isEmpty(value)) {
            clearText()
        } else {
            text = if (shouldPrependSpace) " $value" else value
        }
    }

    fun setHumidity(value: String?) {
        setTextWithOptionalSpace(value, false)
    }

    /**
     * Shows the temperature with the precision of the given step (one decimal for a fractional
     * step); a null temperature clears the text.
     */
    fun showTemperature(temperature: Float?, step: Float?) {
        setTextWithOptionalSpace(formatTemperatureText(temperature, step), false)
    }
}
