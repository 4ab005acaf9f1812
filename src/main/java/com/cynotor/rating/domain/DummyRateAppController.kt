package com.cynotor.rating.domain

/**
 * [DummyRateAppController] answers true until the user has been prompted once;
 * votes are only recorded
 */
class DummyRateAppController : RateAppController {

    private var prompted = false
    private var voted = false

    /**
     * Returns true until markPrompted is first called; markVoted has no effect here. State lives
     * only in this instance.
     */
    override fun shouldPrompt(): Boolean {
        return !prompted
    }

    override fun markVoted() {
        voted = true
    }

    override fun markPrompted() {
        prompted = true
    }
}
