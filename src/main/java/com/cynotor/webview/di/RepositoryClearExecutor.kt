package com.cynotor.webview.di

import aq.b_2
import com.cynotor.webview.domain.repository.ClearExecutor
import fp.g
import fp.k
import io.reactivex.Completable

internal class RepositoryClearExecutor(private val repository: b_2) : ClearExecutor {

    /**
     * Nothing runs until subscription, and each subscription runs the clear action again.
     */
    override fun executeClear(clearAction: () -> Unit): Completable {
        return Completable.create { emitter ->
            // The clear action runs asynchronously; the Completable finishes right after it
            repository.g {
                k {
                    clearAction()
                    // Reached only if clearAction returns without throwing.
                    emitter.onComplete()
                }
            }
        }
    }

}
