/*
 * Carries the outcome flag of a debug log upload to the web app.
 */
package com.cynotor.home.more.ui.commandhandler

internal data class SendDebugLogsPayload(
    val success: Boolean,
)
