/*
 * Counts overlapping operations so it can publish one loading flag, and it forwards reported
 * errors. Callers drive it through OngoingProcess and observe it through the two getters. Every
 * startOperation needs exactly one matching finishOperation.
 */
package com.cynotor.common.data.handler

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

class OngoingProcessHandler: OngoingProcess, OngoingProcessObservables {

    private val countOfOperationsInProgress = AtomicInteger(0)
    private val errorPublisher = PublishSubject.create<Throwable>()
    /**
     * Starts at false, so a late subscriber gets the current loading state at once. Errors go
     * through a PublishSubject and reach only subscribers present at that moment.
     */
    private val loadingPublisher = BehaviorSubject.createDefault(false)

    @Synchronized
    override fun startOperation() {
        // Only the 0→1 and 1→0 transitions emit. For example, start, start, finish, finish emits
        // true once and then false once.
        if (countOfOperationsInProgress.incrementAndGet() == 1) {
            loadingPublisher.onNext(true)
        }
    }

    @Synchronized
    override fun reportError(error: Throwable) {
        errorPublisher.onNext(error)
    }

    @Synchronized
    override fun finishOperation() {
        if (countOfOperationsInProgress.decrementAndGet() == 0) {
            loadingPublisher.onNext(false)
        }
    }

    fun getErrorObservable(): Observable<Throwable> {
        return errorPublisher
    }

    fun getLoadingObservable(): Observable<Boolean> {
        return loadingPublisher
    }
}
