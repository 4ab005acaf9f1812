/*
 * Carries only whether times use the 24-hour format.
 */
package com.cynotor.webview.domain.model

data class DateAndTimePayload(private val use24HourFormat: Boolean)
