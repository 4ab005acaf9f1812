/*
 * Wraps a Kotlin function as an RxJava Function, so function references can be passed to map.
 */
package com.cynotor.common.di

internal class FunctionAdapter<T : Any, R>(private val function: (T) -> R) : io.reactivex.functions.Function<T, R> {
    override fun apply(t: T): R = function(t)
}
