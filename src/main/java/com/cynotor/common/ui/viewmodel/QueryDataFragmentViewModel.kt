/*
 * Base view model that maps queries to data loads: subclasses implement buildQuery, loadData
 * passes the resulting Single to the data holder, and bindDisposables feeds the searcher's query
 * stream into loadData on the io scheduler.
 */
package com.cynotor.common.ui.viewmodel

import com.cynotor.common.util.handleErrors
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

abstract class QueryDataFragmentViewModel<T : Any, Q : Any> : LifecycleViewModel(),
    QueryViewModel<Q>, DataViewModel<T>, RetryViewModel {

    private lateinit var searcher: ReactiveQueryViewModel<Q>
    private lateinit var dataHolder: RemoteDataViewModel<T>

    abstract fun buildQuery(query: Q): Single<T>

    fun loadData(query: Q): Completable {
        val request = buildQuery(query)
        return dataHolder.d(request)
    }

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)
        // Repeated equal queries are skipped, and each new query disposes the previous load still
        // running.
        searcher.queryRequest.distinctUntilChanged()
            .switchMapCompletable { loadData(it).v() }
            .subscribeOn(Schedulers.io())
            .handleErrors()
            .addTo(disposeBag)
    }
}
