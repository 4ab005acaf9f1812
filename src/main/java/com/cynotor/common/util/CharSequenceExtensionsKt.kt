/*
 * Builds HTML-style markup from text. styledToHtml walks the text in runs of unchanging StyleSpan
 * coverage, wraps each run in bold and italic tags, and finally turns newlines into <br/>.
 * wrapBold puts plain bold tags around the whole text. Both functions give an empty string for
 * null.
 */
package com.cynotor.common.util

import android.graphics.Typeface
import android.text.SpannedString
import android.text.style.StyleSpan

fun String.replaceNewlinesWithBr() = replace("\n", "<br/>")

fun CharSequence?.wrapBold(): String = if (this != null) {
    "$BOLD_BEGIN$this$BOLD_END"
} else ""

fun CharSequence?.styledToHtml(): String = if (this != null) {
    val spanned = SpannedString(this)
    val sb = StringBuilder()
    var i = 0
    while (i < spanned.length) {
        // nextSpanTransition returns the next index where a StyleSpan starts or ends, or the text
        // length if there is none, so the same set of styles applies across the whole run from i
        // up to that index.
        val nextInstructionPos = spanned.nextSpanTransition(i, spanned.length, StyleSpan::class.java)
        val spans = spanned.getSpans(i, nextInstructionPos, StyleSpan::class.java)
        var start = ""
        var end = ""
        // Opening tags are prepended and closing tags appended, so the tags nest correctly. For a
        // bold span followed by an italic span, start becomes "<i><b>" and end becomes "</b></i>".
        // Spans of any other style, such as NORMAL, add no tags.
        for (span in spans) {
            when (span.style) {
                Typeface.BOLD -> {
                    start = BOLD_BEGIN + start
                    end += BOLD_END
                }
                Typeface.ITALIC -> {
                    start = ITALIC_BEGIN + start
                    end += ITALIC_END
                }
                Typeface.BOLD_ITALIC -> {
                    start = BOLD_ITALIC_BEGIN + start
                    end += BOLD_ITALIC_END
                }
            }
        }
        sb.append(start + spanned.subSequence(i, nextInstructionPos) + end)
        i = nextInstructionPos
    }

    sb.toString().replaceNewlinesWithBr()
} else {
    ""
}


private const val BOLD_BEGIN = "<b>"
private const val BOLD_END = "</b>"
private const val ITALIC_BEGIN = "<i>"
private const val ITALIC_END = "</i>"
private const val BOLD_ITALIC_BEGIN = "<b><i>"
private const val BOLD_ITALIC_END = "</i></b>"
