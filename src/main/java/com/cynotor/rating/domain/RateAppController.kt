/*
 * Decides when the rate-app prompt is due and records the user's response to it.
 */
package com.cynotor.rating.domain

internal interface RateAppController {
    fun shouldShowRatePrompt(): Boolean

    fun postponeRatePrompt()

    fun markRatePromptShown()
}
