package com.cynotor.common.ui.viewmodel

import io.reactivex.Observable

/**
 * Exposes its queries as a stream, so that each query can trigger a data request.
 */
interface ReactiveQueryViewModel<T> : QueryViewModel<T> {

    /**
     * Each emitted query can trigger a data request, so emitting the same value twice may reload.
     */
    val queryRequest: Observable<T>
}
