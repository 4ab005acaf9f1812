/*
 * Extensions that replace the error of a failing Single or Completable with the result of running
 * it through the given mappers in order.
 */
@file:JvmName("ErrorsMapperKt")

package com.cynotor.common.domain.errorhandler

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

fun <T> Single<T>.mapErrors(vararg errorMapper: ErrorsMapper): Single<T> =
        this.onErrorResumeNext { origError -> applyMappers(errorMapper, origError) }

private fun <T> applyMappers(
        mappers: Array<out ErrorsMapper>,
        origError: Throwable
): SingleSource<T> = Single.error(origError.mapThroughAll(mappers))

/**
 * Folds left to right, so each mapper sees the previous one's output; with no mappers the original
 * error is kept.
 */
private fun Throwable.mapThroughAll(mappers: Array<out ErrorsMapper>) = mappers
        .fold(this) { mappedError, mapper ->
            mapper.mapError(mappedError) ?: mappedError
        }

fun Completable.mapCompletableErrors(vararg errorMapper: ErrorsMapper): Completable =
        this.onErrorResumeNext { origError -> Completable.error(origError.mapThroughAll(errorMapper)) }
