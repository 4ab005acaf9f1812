/*
 * Link movement method that, when a finger lifts over a URLSpan, first offers the span's URL to
 * onLinkClicked; a true result consumes the touch, otherwise default link handling runs.
 */
package com.cynotor.common.util

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalLinkMovementMethod(private val onLinkClicked: (String) -> Boolean) : LinkMovementMethod() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, e.g. x 50 with left padding 10 and scrollX 0 gives 40.
            val targetX = x - widget.totalPaddingLeft + widget.scrollX
            val targetY = y - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(targetY)
            val offset = layout.getOffsetForHorizontal(line, targetX.toFloat())

            // A zero-length range at the offset finds the spans covering that character; only the
            // first span's URL is used.
            val link = buffer.getSpans(offset, offset, URLSpan::class.java)
            if (link.isNotEmpty()) {
                val linkUrl = link[0].url

                return if (!onLinkClicked(linkUrl)) {
                    super.onTouchEvent(widget, buffer, event)
                } else {
                    true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
