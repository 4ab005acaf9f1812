package com.cynotor.rating.data

import com.cynotor.common.domain.repository.Repository

/**
 * Repository class to abstract data related to when the user did the rating
 * and when we prompted the user to rate the app.
 */
interface RateAppRepository : Repository {

    /**
     * Set the timestamp to indicate when the user was made aware that
     * they can or should rate the app.
     *
     * @param value the timestamp value
     */
    fun setPromptedTimestamp(value: Long?)

    /**
     * Get the timestamp to indicate when the user was made aware that
     * they can or should rate the app.
     *
     * Will be null if it has not been set.
     */
    val promptedTimestamp: Long?

    /**
     * Get the scheduled future timestamp to indicate when the user
     * should be made aware that they can or should rate the app.
     *
     * Will be null if nothing was scheduled ahead.
     */
    val scheduledTimestamp: Long?

    /**
     * Returns true if the user was prompted to rate the app.
     */
    fun isPrompted(): Boolean = promptedTimestamp != null

    /**
     * Set the timestamp to indicate when the user rated the app.
     *
     * @param value the timestamp value. Null clears it.
     */
    fun setVotedTimestamp(value: Long?)

    /**
     * Set the timestamp to indicate when the user should be reminded about
     * rating the app.
     *
     * @param value the timestamp value. Null clears it.
     */
    fun setScheduledTimestamp(value: Long?)

    /**
     * Clears any timestamp value.
     */
    override fun clear() {
        // All three timestamps are reset. Afterwards isPrompted() returns false and
        // scheduledTimestamp is null, so the rating state matches a fresh install. Each setter is
        // a separate call, so the reset is three writes rather than one.
        setPromptedTimestamp(null)
        setVotedTimestamp(null)
        setScheduledTimestamp(null)
    }
}
