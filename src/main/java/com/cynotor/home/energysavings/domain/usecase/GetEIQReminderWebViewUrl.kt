/*
 * Builds the reminder settings page URL by passing a fixed endpoint path to the shared URL
 * builder.
 */
package com.cynotor.home.energysavings.domain.usecase

import com.cynotor.home.energysavings.consumption.domain.BuildEIQUrlUseCase

class GetEIQReminderWebViewUrl(
  private val buildEIQUrlUseCase: BuildEIQUrlUseCase
) {

  /**
   * The getter calls the builder on every read, so the URL is never cached.
   */
  val reminderWebViewUrl: String
    get() = buildEIQUrlUseCase.buildUrl(EIQ_WEB_REMINDER_ENDPOINT)

  companion object {
    private const val EIQ_WEB_REMINDER_ENDPOINT = "settings/energy-iq/eiq-reminder"
  }
}
