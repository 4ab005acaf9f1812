package com.cynotor.home.domain.repository

import java.time.Instant

interface HomeWebViewActivenessRepository {

    /**
     * Null when no activeness has ever been recorded.
     */
    fun getLastActiveness(): Instant?

    /**
     * Record the current timestamp as last activeness.
     */
    fun recordActiveness()
}
