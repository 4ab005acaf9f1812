/*
 * Wraps an optional content style with hand-written value equality. Two instances are equal when
 * their contents are equal, and a null content hashes to 0.
 */
package com.cynotor.common.ui.statusbar

class StatusBarStyle(
    val content: StatusBarContentStyle?,
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is StatusBarStyle -> this.content == other.content
            else -> false
        }
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StatusBarStyle(content=$content)"
    }
}
