/*
 * Draws the entries as one horizontal stacked bar of colored segments, each as wide as its value's
 * share of maxValue, clipped to a rounded outline, with an optional wrapped legend of colored dots
 * and labels below it. onMeasure resolves the width first, then gets the height by running
 * placeLabel over every entry with a no-op action, the same routine drawLabels uses. Because of
 * this, the measured height matches the rows that onDraw later draws. Setting entries requests a
 * new layout and a redraw. Sizes in dp are turned into pixels lazily, on first use.
 */
package com.cynotor.widgets.charts.percentagechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import com.cynotor.widgets.ext.dpToPx
import kotlin.math.roundToInt

@Suppress("MagicNumber", "TooManyFunctions")
class HorizontalPercentageChartView : View {

    constructor(context: Context) : super(context)

    private var showLabels: Boolean = DEFAULT_LABELS_VISIBILITY

    /**
     * requestLayout is needed as well as invalidate, because the height depends on how many legend
     * rows the new labels wrap into.
     */
    var entries: List<PercentageChartEntry>? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private var maxValue: Int = DEFAULT_MAX_VALUE

    private var barHeight: Float = 0f

    private var cornerRadius: Float = 0f

    @ColorInt
    private var labelTextColor: Int = 0

    /**
     * One fill paint is shared by the bar segments and the legend dots, so each draw sets the
     * color right before using it.
     */
    private val colorPainter by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }

    private val textPainter by lazy(LazyThreadSafetyMode.NONE) { Paint() }

    private val circleRadius by lazy(LazyThreadSafetyMode.NONE) { dpToPx(6f) }

    private val labelTextSize by lazy(LazyThreadSafetyMode.NONE) { dpToPx(LABEL_TEXT_SIZE_IN_DP.toFloat()) }

    private val marginBetweenCircleAndLabel by lazy(LazyThreadSafetyMode.NONE) {
        dpToPx(MARGIN_HALF_IN_DP.toFloat())
    }

    private val marginBetweenLabels by lazy(LazyThreadSafetyMode.NONE) { dpToPx(MARGIN_NORMAL_IN_DP.toFloat()) }

    /**
     * The row height is the taller of the text size and the dot diameter, so text and dot both fit
     * in every legend row.
     */
    private val rowHeight by lazy(LazyThreadSafetyMode.NONE) {
        labelTextSize.coerceAtLeast(circleRadius * 2)
    }

    private val marginBetweenLabelRows by lazy(LazyThreadSafetyMode.NONE) { dpToPx(MARGIN_SMALL_IN_DP.toFloat()) }

    private val marginAboveAndBelowLabelsSection by lazy(LazyThreadSafetyMode.NONE) {
        dpToPx(MARGIN_HALF_IN_DP.toFloat())
    }

    /**
     * The width is resolved before the height because label wrapping, and so the height, depends
     * on the final width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = suggestedMinimumWidth + paddingLeft + paddingRight
        width = measureDimension(width, widthMeasureSpec)
        var height = measureHeight(entries, width)
        height = measureDimension(height, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val entries = entries ?: return
        if (entries.isEmpty()) {
            return
        }

        val width = measuredWidth

        drawBar(canvas, entries, width)

        if (showLabels) {
            drawLabels(canvas, entries, width)
        }
    }

    /**
     * Segments are laid end to end from x=0. For example, width 300, maxValue 100 and values 25
     * then 50 give segments 0–75 and 75–225. Any part of the bar past the last segment is left
     * unpainted.
     */
    fun drawBar(canvas: Canvas, entries: List<PercentageChartEntry>, width: Int) {
        if (entries.isNotEmpty()) {
            canvas.save()

            val path = Path()
            var startX = 0f
            val widthF = width.toFloat()
            path.addRoundRect(
                RectF(0f, 0f, widthF, barHeight),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            // The clip gives the square segment rectangles the rounded outline of the bar; save
            // and restore keep the clip from affecting the legend.
            canvas.clipPath(path)

            entries.forEach { entry ->
                val endX = startX + widthF * toFraction(entry.value)
                colorPainter.color = entry.color
                canvas.drawRect(startX, 0f, endX, barHeight, colorPainter)
                startX = endX
            }

            canvas.restore()
        }
    }

    fun drawLabels(canvas: Canvas, entries: List<PercentageChartEntry>, width: Int) {
        if (entries.isNotEmpty()) {
            // The start y is the baseline of the first row, since drawText draws text with y as
            // its baseline: bar bottom, plus the top margin, plus one row height.
            val point = PointF(0f, barHeight + marginAboveAndBelowLabelsSection + rowHeight)

            entries.forEach { entry ->
                placeLabel(point, entry, width) { position ->
                    colorPainter.color = entry.color
                    // The dot is centred one radius right of the item start and one radius above
                    // the baseline, so it sits on the same line as the text.
                    canvas.drawCircle(position.x + circleRadius, position.y - circleRadius, circleRadius, colorPainter)
                    canvas.drawText(
                        entry.label,
                        position.x + 2 * circleRadius + marginBetweenCircleAndLabel,
                        position.y,
                        textPainter
                    )
                }
            }
        }
    }

    /**
     * Moves point in place. If the item would overflow the width, it wraps to a new row first,
     * runs labelOperation at the item's start, then advances x past the item and the gap. The
     * default no-op action lets measureLabelsHeight reuse the same wrapping.
     */
    fun placeLabel(
        point: PointF,
        entry: PercentageChartEntry,
        width: Int,
        labelOperation: (PointF) -> Unit = {}
    ) {
        val itemWidth = circleRadius * 2 + marginBetweenCircleAndLabel + textPainter.measureText(entry.label)

        // Only the first item on a row has x below marginBetweenLabels. Such an item never wraps,
        // so a label wider than the view stays on its own row.
        if (point.x + itemWidth > width &&
            point.x >= marginBetweenLabels
        ) {
            // we're going to break this into a new line
            // position left edge at 0
            point.set(0f, point.y + marginBetweenLabelRows + rowHeight)
        }

        labelOperation(point)

        point.x += itemWidth + marginBetweenLabels
    }

    /**
     * With EXACTLY the spec size wins; with AT_MOST the result is the smaller value (desired 600
     * at most 500 gives 500); otherwise the desired size is kept.
     */
    fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result = desiredSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) { // Must be this size
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) { // Can't be bigger than...
            result = desiredSize.coerceAtMost(specSize)
        } // Else, result = desired size
        return result
    }

    fun measureHeight(entries: List<PercentageChartEntry>?, width: Int): Int {
        // A null or empty list measures as height 0, matching onDraw, which draws nothing in that
        // case.
        val desiredHeight = if (entries.isNullOrEmpty()) {
            0f
        } else if (!showLabels) {
            barHeight
        } else {
            barHeight + measureLabelsHeight(entries, width)
        }

        return desiredHeight.roundToInt()
    }

    fun measureLabelsHeight(entries: List<PercentageChartEntry>, width: Int): Float {
        // Starting at rowHeight mirrors drawLabels, so the final y is the bottom of the last row.
        // For two rows the result is margin + rowHeight + row gap + rowHeight + margin.
        val point = PointF(0f, rowHeight)
        entries.forEach {
            placeLabel(point, it, width)
        }
        return marginAboveAndBelowLabelsSection + point.y + marginAboveAndBelowLabelsSection
    }

    /**
     * For example, 25.0 with maxValue 100 gives 0.25. A maxValue of zero or less gives 0, which
     * avoids a division by zero.
     */
    fun toFraction(value: Double): Float {
        return if (maxValue <= 0) {
            0f
        } else {
            value.toFloat() / maxValue
        }
    }

    companion object {
        private const val DEFAULT_MAX_VALUE = 100

        private const val DEFAULT_BAR_HEIGHT_IN_DP = 20

        private const val DEFAULT_CORNER_RADIUS_IN_DP = 16

        private const val DEFAULT_LABELS_VISIBILITY = true

        private const val LABEL_TEXT_SIZE_IN_DP = 12

        private const val MARGIN_HALF_IN_DP = 8
        private const val MARGIN_SMALL_IN_DP = 4
        private const val MARGIN_NORMAL_IN_DP = 16

        private const val DEFAULT_LABEL_TEXT_COLOR = Color.BLACK
    }
}
