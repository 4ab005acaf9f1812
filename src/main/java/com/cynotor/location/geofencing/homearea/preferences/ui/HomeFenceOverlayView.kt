/*
 * Lets the user size the home fence by dragging a handle along the horizontal line through the
 * view's centre. The circle's radius is the horizontal distance from the centre to the handle. On
 * each move, the listener maps the handle's point to a distance in meters, and the view shows that
 * distance as a label above the handle, formatted in the current unit. Drawing reads
 * handlerCenter, distance and unit, which callers can change through the setters.
 */
package com.cynotor.location.geofencing.homearea.preferences.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cynotor.location.geofencing.homearea.preferences.domain.formatter.DistanceUnitFormatter
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit
import org.koin.java.KoinJavaComponent
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Draws the home area over the map: a circle around the view's centre through [handlerCenter],
 * and a handle there that the user drags to resize the fence. The listener turns the handle's
 * screen point into a distance.
 */
class HomeFenceOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The listener owns the conversion from screen to map. The view itself has no notion of
     * meters.
     */
    interface OnHandlerDragged {
        /**
         * Returns the fence distance in meters for the handle at [point].
         */
        fun onHandlerDragged(point: Point): Float

        fun onHandlerReleased(point: Point)
    }

    /**
     * Callers and drags set x. The view sets y to the vertical centre in onSizeChanged and in
     * onDraw. At the default x of 0, the radius is half the width.
     */
    val handlerCenter = PointF()

    private var listener: OnHandlerDragged? = null
    private var unit: DistanceUnit = DistanceUnit.METRIC
    /**
     * The label text comes from setDistance or from the listener's return on each drag move.
     */
    private var distance: Float = 0f
    private var dragging = false

    /**
     * The formatter is resolved from Koin on the first draw, not during construction.
     */
    private val formatter: DistanceUnitFormatter by lazy {
        KoinJavaComponent.get(DistanceUnitFormatter::class.java)
    }

    private val density = resources.displayMetrics.density
    /**
     * At a density of 2, the handle radius is 24 px and the touch area radius is 48 px.
     */
    private val handleRadius = HANDLE_RADIUS_DP * density

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(60, 0, 140, 255)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.rgb(0, 140, 255)
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.rgb(0, 140, 255)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 14 * density
        textAlign = Paint.Align.CENTER
    }

    fun setOnHandlerMoveListener(listener: OnHandlerDragged?) {
        this.listener = listener
    }

    fun setUnit(unit: DistanceUnit) {
        this.unit = unit
        invalidate()
    }

    fun setDistance(distance: Float) {
        this.distance = distance
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The handle sits on the horizontal line through the centre; only its x moves.
        handlerCenter.y = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        handlerCenter.y = centerY
        // A handle on either side of the centre gives the same circle. For example, with a width
        // of 1000 and x at 800 or 200, the radius is 300 px.
        val radius = abs(handlerCenter.x - centerX)

        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        canvas.drawCircle(centerX, centerY, radius, strokePaint)
        canvas.drawCircle(handlerCenter.x, handlerCenter.y, handleRadius, handlePaint)
        // The text baseline sits above the top of the handle, raised by the font's descent so that
        // descenders clear it.
        canvas.drawText(
            formatter.formatDistance(distance, unit),
            handlerCenter.x,
            handlerCenter.y - handleRadius - textPaint.descent(),
            textPaint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view consumes nothing, so touches reach the map below.
        if (!isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch on the handle starts a drag; other touches go to the map below.
                dragging = hypot(event.x - handlerCenter.x, event.y - handlerCenter.y) <= handleRadius * TOUCH_SLOP_FACTOR
                return dragging
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // The handle is clamped to the view, so the radius can be at most half the width.
                handlerCenter.x = event.x.coerceIn(0f, width.toFloat())
                // Without a listener, the label keeps its last distance while the handle moves.
                listener?.let { distance = it.onHandlerDragged(handlePoint()) }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                listener?.onHandlerReleased(handlePoint())
                invalidate()
                return true
            }
        }
        // Moves and ups that don't belong to a drag are not consumed.
        return false
    }

    /**
     * Coordinates are truncated to whole pixels for the listener.
     */
    private fun handlePoint() = Point(handlerCenter.x.toInt(), handlerCenter.y.toInt())

    private companion object {
        const val HANDLE_RADIUS_DP = 12f
        const val TOUCH_SLOP_FACTOR = 2f
    }
}
