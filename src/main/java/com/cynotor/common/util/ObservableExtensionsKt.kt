package com.cynotor.common.util

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Emits, from each emitted list, the first element that matches [predicate]; lists without a match
 * emit nothing.
 */
fun <T : Any> Observable<out List<T>>.filterRooms(predicate: (T) -> Boolean): Observable<T> =
    flatMapMaybe { list -> list.firstOrNull(predicate)?.let { Maybe.just(it) } ?: Maybe.empty() }

/**
 * Mirrors this Observable; when it stays silent for [timeout] (from subscription or from its last
 * item), the Completable made by [fallback] is run once, while the items keep coming through.
 */
fun <T : Any> Observable<T>.withTimeoutFallback(
    timeout: Long,
    unit: TimeUnit,
    fallback: () -> Completable
): Observable<T> =
    publish { shared ->
        val watchdog = shared.timeout(timeout, unit)
            .ignoreElements()
            .onErrorResumeNext { error ->
                if (error is TimeoutException) fallback() else Completable.error(error)
            }
        shared.mergeWith(watchdog)
    }
