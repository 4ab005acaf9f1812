@file:JvmName("OptionalKt")

package com.cynotor.common.domain.model

import io.reactivex.Observable
import io.reactivex.ObservableSource

fun <T> T?.toOptional(): Optional<T> = Optional(this)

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
fun <T> Observable<Optional<List<T>>>.flattenOptionalOrDefault(): Observable<List<T>> {
    return flatMap { optional: Optional<List<T>> ->
        if (optional.value == null) {
            Observable.just(emptyList<T>())
        } else {
            Observable.just(optional.value)
        }
    }
}

fun <T> optionalOf(value: T?): Optional<T> = Optional(value)

/**
 * Drops empty Optionals and keeps the Optional wrapper of those that hold a value.
 */
fun <T> Observable<Optional<T>>.filterPresent(): Observable<Optional<T>> = filter { it.value != null }

/**
 * Drops empty Optionals and emits the values they hold.
 */
fun <T : Any> Observable<out Optional<out T?>>.presentValues(): Observable<T> =
    filter { it.value != null }.map { it.value!! }

fun <T : Any> Observable<out Optional<out T?>>.unwrapOptional(): Observable<T> = presentValues()

/**
 * Filters the items of each list held by the source. An empty Optional passes through unchanged.
 */
fun <T> filterOptionalItems(
    source: Observable<Optional<List<T>>>,
    predicate: (T) -> Boolean
): Observable<Optional<List<T>>> = source.map { optional -> optional.map { list -> list.filter(predicate) } }
