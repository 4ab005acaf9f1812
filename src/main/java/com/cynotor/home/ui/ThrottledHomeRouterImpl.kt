/*
 * Wraps a BaseHomeRouter and adds throttled URI navigation. navigate does not open the URI
 * directly; it publishes a deferred action to a reactive publisher. A stream subscribed at
 * construction keeps only the first action in each 1000 ms window and runs it on the Android main
 * thread. Opening the home screen is passed straight to the wrapped router, unthrottled.
 */
package com.cynotor.home.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.cynotor.common.data.repository.IReactiveDataPublisher
import com.cynotor.common.data.repository.ReactiveDataPublisher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.util.openUri
import com.cynotor.common.util.subscribeObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ThrottledHomeRouterImpl(
    private val baseHomeRouter: BaseHomeRouter,
) : HomeRouter {

    /**
     * Holds the pending navigation as an optional no-argument action; it starts with a no-op
     * action.
     */
    private val homeRouterEventPublisher: IReactiveDataPublisher<Optional<() -> Unit>> =
        ReactiveDataPublisher(Optional<() -> Unit>({ emptyEvent() }))

    init {
        // Only the first event within a second is handled
        homeRouterEventPublisher.observe()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable(::handleHomeRouterEvent)
    }

    override fun openHomeScreenAsNewTask(
        activityContext: Context,
        fromOnboarding: Boolean
    ) {
        // Home screen requests bypass the throttle and go directly to the wrapped router.
        baseHomeRouter.openHomeScreenAsNewTask(activityContext, fromOnboarding)
    }

    /**
     * Opens the uri from the activity; a second call within the throttle second is dropped, and
     * without an activity nothing opens.
     */
    override fun navigate(activity: Activity?, uri: Uri) {
        // The lambda captures the activity and uri; it runs later on the main thread, and only if
        // it was the first action in its throttle window.
        homeRouterEventPublisher.publish(Optional<() -> Unit>({ activity?.openUri(uri) }))
    }

    companion object {
        /**
         * A null optional or an empty value is ignored; otherwise the captured action runs.
         */
        private fun handleHomeRouterEvent(optional: Optional<() -> Unit>?) {
            optional?.value?.invoke()
        }

        private fun emptyEvent() {}
    }
}
