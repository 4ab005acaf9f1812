/*
 * Converts a web view payload's content string into a StatusBarStyle by uppercasing it and
 * matching enum constant names.
 */
package com.cynotor.common.ui.statusbar

import com.cynotor.webview.domain.model.StatusBarStylePayload
import java.util.Locale

internal fun StatusBarStylePayload.toStatusBarStyle(): StatusBarStyle {
    return StatusBarStyle(
        content = StatusBarContentStyle.values()
            .firstOrNull {
                // A null or unmatched string yields a style whose content is null.
                it.name == this@toStatusBarStyle.content?.uppercase(Locale.getDefault())
            },
    )
}
