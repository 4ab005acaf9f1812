package com.cynotor.rating.domain

/**
 * [DummyRateAppController] answers true until the user has been prompted once;
 * votes are only recorded
 */
internal class DummyRateAppController : RateAppController {

    private var prompted = false
    private var voted = false

    /**
     * Returns true until markPrompted is first called; markVoted has no effect here. State lives
     * only in this instance.
     */
    override fun shouldShowRatePrompt(): Boolean {
        return !prompted
    }

    override fun postponeRatePrompt() {
        voted = true
    }

    override fun markRatePromptShown() {
        prompted = true
    }
}
