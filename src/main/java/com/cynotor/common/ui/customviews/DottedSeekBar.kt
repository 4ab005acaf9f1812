/*
 * Adds dot markers to a seek bar at chosen progress steps: addDot and clearDots edit the step list
 * and request a redraw, and onDraw paints the dots before the standard bar draws over them.
 */
package com.cynotor.common.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class DottedSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    private val paintColorDark: Paint
    private val dotsPositionsSteps = mutableListOf<Int>()

    private var radius: Int = 0

    init {
        paintColorDark = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onDraw(canvas: Canvas) {
        dotsPositionsSteps.forEach {
            // No dot is drawn at the step equal to the current progress.
            if (progress != it) {
                // Maps the step to x inside the padded track. For example, with width 300, padding
                // 10 on each side and max 10, step 5 lands at 10 + 280 * 5 / 10 = 150.
                val dotXPos = paddingLeft + (measuredWidth - paddingLeft - paddingRight) * it / max
                canvas.drawCircle(
                    dotXPos.toFloat(),
                    (measuredHeight / 2).toFloat(),
                    radius.toFloat(),
                    paintColorDark
                )
            }

        }
        super.onDraw(canvas)
    }

    fun addDot(step: Int) {
        dotsPositionsSteps.add(step)
        invalidate()
    }

    fun clearDots() {
        dotsPositionsSteps.clear()
        invalidate()
    }
}
