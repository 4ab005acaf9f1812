package com.cynotor.common.domain.model

/**
 * Holds a value that may be null, so that "no value" can travel through RxJava streams and
 * LiveData, which reject or blur null items.
 */
data class Optional<out T>(val value: T?) {

    /**
     * Throws NoSuchElementException when no value is held.
     */
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    fun getOrNull(): T? = value

    fun getVal(): T? = value

    fun <R> map(transform: (T) -> R?): Optional<R> = Optional(value?.let(transform))
}
