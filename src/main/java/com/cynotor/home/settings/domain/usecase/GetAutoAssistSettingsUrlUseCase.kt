/*
 * Contract for building the auto-assist settings URL, optionally in full-screen form.
 */
package com.cynotor.home.settings.domain.usecase

interface GetAutoAssistSettingsUrlUseCase {

  fun buildAutoAssistUrl(showFullScreen: Boolean): String
}
