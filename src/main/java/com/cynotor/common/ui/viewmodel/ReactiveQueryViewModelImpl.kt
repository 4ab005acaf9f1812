/*
 * Query view model that exposes its queries as an Observable and keeps a BehaviorSubject and a
 * data delegate privately.
 */
package com.cynotor.common.ui.viewmodel

import com.cynotor.common.util.delegate.DataDelegate
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open class ReactiveQueryViewModelImpl<T> : ReactiveQueryViewModel<T> {

    override lateinit var queryRequest: Observable<T>
    private lateinit var subject: BehaviorSubject<T>
    private lateinit var dataDelegate: DataDelegate<T>

    /**
     * Debounce delay in milliseconds, zero by default.
     */
    private var debounceInMs: Long = 0
}
