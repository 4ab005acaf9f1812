package com.cynotor.common.domain.controller

import io.reactivex.Completable

/**
 * Callers get only completion or an error, never the fetched state itself.
 */
interface HomeStateController {
    /**
     * Fetches the selected home state from server
     */
    fun fetchHomeState(): Completable
}
