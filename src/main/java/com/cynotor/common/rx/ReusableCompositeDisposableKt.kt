/*
 * Extension that registers a disposable with a ReusableCompositeDisposable and returns that same
 * disposable, so it can end a subscribe chain.
 */
package com.cynotor.common.rx

import io.reactivex.disposables.Disposable

fun Disposable.addTo(reusableCompositeDisposable: ReusableCompositeDisposable): Disposable {
    return this.apply {
        reusableCompositeDisposable.add(this)
    }
}
