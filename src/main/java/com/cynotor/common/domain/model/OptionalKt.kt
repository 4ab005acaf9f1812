@file:JvmName("OptionalKt")

package com.cynotor.common.domain.model

import io.reactivex.Observable
import io.reactivex.ObservableSource

fun <T> T.toOptional(): Optional<T> = Optional(this)

/**
 * Null values are dropped instead of emitted, because RxJava 2 rejects null items.
 */
fun <T> Observable<Optional<T>>.flattenOptionalValues(): Observable<T> {
    return flatMap { optional: Optional<T> ->
        if (optional.value == null) {
            Observable.empty()
        } else {
            Observable.just(optional.value)
        }
    }
}

/**
 * A null value turns into an empty list, so every input emits one item.
 */
fun <T> Observable<Optional<T>>.flattenOptionalOrDefault(): Observable<Any> {
    return flatMap { optional: Optional<T> ->
        if (optional.value == null) {
            Observable.just(emptyList<Any>())
        } else {
            Observable.just(optional.value)
        }
    }
}
