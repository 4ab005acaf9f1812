/*
 * Keeps the prompted, voted and scheduled rating timestamps as longs in SharedPreferences. Writes
 * store null as 0, and reads turn any stored value of 0 or below back into null.
 */
package com.cynotor.rating.data

import android.content.SharedPreferences

/**
 * Implementation of [RateAppRepository] with the use of [sharedPreferences] as
 * the source of data.
 */
internal class RateAppRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : RateAppRepository {

    companion object {

        /**
         * SharedPreferences longs cannot hold null, so 0 marks an absent timestamp.
         */
        private const val NULL_VALUE = 0L

        private const val PROMPTED_KEY = "prompted_timestamp"
        private const val VOTED_KEY = "voted_timestamp"
        private const val SCHEDULED_KEY = "scheduled_timestamp"
    }

    /**
     * A missing key, a stored 0 or a stored -5 all read as null, while a stored 42 reads as 42.
     */
    fun getTimestamp(key: String): Long? {
        return sharedPreferences.getLong(key, NULL_VALUE)
            .takeIf { it > NULL_VALUE }
    }

    override val promptedTimestamp: Long?
        get() = getTimestamp(PROMPTED_KEY)

    override fun setPromptedTimestamp(value: Long?) = putTimestamp(PROMPTED_KEY, value)

    override val scheduledTimestamp: Long?
        get() = getTimestamp(SCHEDULED_KEY)

    override fun setScheduledTimestamp(value: Long?) = putTimestamp(SCHEDULED_KEY, value)

    override fun setVotedTimestamp(value: Long?) = putTimestamp(VOTED_KEY, value)

    fun putTimestamp(key: String, value: Long?) {
        // commit() writes synchronously, so a read that follows sees the new value.
        sharedPreferences.edit().putLong(key, value ?: NULL_VALUE).commit()
    }
}
