/*
 * Collects Rx disposables in a CompositeDisposable that is created on the first add and dropped by
 * clear, so one holder can be reused across cycles.
 */
package com.cynotor.common.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ReusableCompositeDisposable {

    private var compositeDisposable: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.apply {
            add(disposable)
        }
    }

    fun clear() {
        compositeDisposable?.dispose()
        // A disposed CompositeDisposable disposes anything added to it later, so the reference is
        // dropped and the next add creates a fresh, usable one.
        compositeDisposable = null
    }

}
