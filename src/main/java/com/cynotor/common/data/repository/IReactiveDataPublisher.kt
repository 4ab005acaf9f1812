package com.cynotor.common.data.repository

import io.reactivex.Observable

/**
 * A synchronously readable, observable value of type T.
 */
interface IReactiveDataPublisher<T> {

    /** The latest published value. */
    val value: T

    /**
     * Issue a new value for distribution to subscribers.
     *
     * Implmentation of this should require the same type as [T].
     */
    fun publish(value: T)

    fun observe(): Observable<T>
}
