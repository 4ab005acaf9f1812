/*
 * Shows a string resource as one link-colored clickable text. On a tap, it passes the URL of the
 * resource's first URLSpan to onClickCallback as a Uri.
 */
package com.cynotor.installation.ui.scanner.composable

import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cynotor.common.ui.compose.theme.DoryBlue500
import com.cynotor.installation.ui.scanner.theme.theme.InstallationTypography

@Composable
fun ClickableLink(@StringRes textResId: Int, onClickCallback: (Uri) -> Unit) {
    val context = LocalContext.current
    // The resource must contain markup so that getText returns a Spanned; for plain text the cast
    // throws.
    val clickableText = context.resources.getText(textResId) as Spanned
    val spans = clickableText.getSpans(0, clickableText.length, URLSpan::class.java)
    // Only the first URLSpan counts, and if there is none, url is null.
    val firstSpan = spans.firstOrNull()
    // toString drops all spans, so the whole text is styled and clickable, not only the linked
    // part.
    val text = clickableText.toString()
    val url = firstSpan?.url

    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = DoryBlue500)) {
            append(text)
        }
    }

    fun open(offset: Int) {
        val uri = Uri.parse(url)
        onClickCallback(uri)
    }

    ClickableText(
        text = annotatedString,
        style = InstallationTypography.link,
        onClick = { offset -> open(offset) }
    )
}
