package com.cynotor.common.domain.model

import io.reactivex.Observable

/**
 * Holds a value that may be null, so that "no value" can travel through RxJava streams and
 * LiveData, which reject or blur null items.
 */
data class Optional<T>(val value: T?) {

    /**
     * Throws NoSuchElementException when no value is held.
     */
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    fun getOrNull(): T? = value

    fun getVal(): T? = value

    fun isPresent(): Boolean = value != null

    fun <R> map(transform: (T) -> R?): Optional<R> = Optional(value?.let(transform))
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
