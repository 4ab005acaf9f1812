/*
 * Message payload: the event name plus optional parameters as JSON object text.
 */
package com.cynotor.common.analytics.ui

data class LogAnalyticsEventPayload(val name: String, val parameters: String?)
