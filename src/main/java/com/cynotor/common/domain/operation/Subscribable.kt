/*
 * Subscribing returns a Disposable that ends that subscription.
 */
package com.cynotor.common.domain.operation

import io.reactivex.disposables.Disposable

interface Subscribable {
    fun subscribe(): Disposable
}
