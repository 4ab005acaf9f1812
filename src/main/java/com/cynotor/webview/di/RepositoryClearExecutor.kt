/*
 * Runs a clear action on the main thread after a hop through a background task. The work is
 * wrapped in a Completable that completes once the action has returned.
 */
package com.cynotor.webview.di

import org.koin.core.scope.Scope
import com.cynotor.webview.domain.repository.ClearExecutor
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import io.reactivex.Completable

internal class RepositoryClearExecutor(private val repository: Scope) : ClearExecutor {

    override fun executeClear(clearAction: () -> Unit): Completable {
        return Completable.create { emitter ->
            // The clear action runs asynchronously; the Completable finishes right after it
            repository.doAsync {
                uiThread {
                    clearAction()
                    emitter.onComplete()
                }
            }
        }
    }

}
