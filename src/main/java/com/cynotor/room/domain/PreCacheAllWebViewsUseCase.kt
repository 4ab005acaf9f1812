/*
 * Pre-caches every root web view once, with the most relevant one first. The first call to
 * preCacheAllWebViews decides which view is shown first and stores it in a one-slot replay
 * subject. It caches that view, and when that completes it starts caching all the others in the
 * background without waiting for them. Later calls do none of this work: they wait for the stored
 * view and return the signal that matches it. The atomic flag, checked under @Synchronized, lets
 * only one call build the full chain.
 */
package com.cynotor.room.domain

import android.app.Activity

import com.cynotor.common.util.subscribeCompletable
import com.cynotor.home.ui.interactor.HomeWebViewInteractor
import com.cynotor.settings.domain.usecase.CreateSettingsWebViewUseCase
import com.cynotor.webview.domain.model.RootWebView
import com.cynotor.webview.domain.usecase.DecideFirstVisibleWebViewUseCase
import com.cynotor.webview.domain.usecase.PreCacheSingleWebViewUseCase

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.atomic.AtomicBoolean

class PreCacheAllWebViewsUseCase(
    private val homeWebViewInteractor: HomeWebViewInteractor,
    private val createSettingsWebViewUseCase: CreateSettingsWebViewUseCase,
    private val decideFirstVisibleWebViewUseCase: DecideFirstVisibleWebViewUseCase,
    private val preCacheSingleWebViewUseCase: PreCacheSingleWebViewUseCase
) {

    /**
     * Set by the first call and never cleared here, so the full chain is built at most once per
     * instance, even if that first Completable is never subscribed.
     */
    private val loadingScheduled = AtomicBoolean(false)
    /**
     * Holds one replayed element, so a later caller still gets the decided view even if it was
     * emitted before that caller subscribed.
     */
    private val firstVisibleWebView = ReplaySubject.createWithSize<RootWebView>(1)

    /**
     * Preload the most relevant webview, wait for it being cached and then start preload the rest
     */
    @Synchronized
    fun preCacheAllWebViews(activity: Activity): Completable =
        if (loadingScheduled.compareAndSet(false, true)) {
            // The other views are started from doOnComplete, so if caching the first view fails
            // they are never scheduled.
            decideFirstVisibleWebViewUseCase.decideFirstVisibleWebView()
                .doOnSuccess(firstVisibleWebView::onNext)
                .flatMapCompletable { firstView ->
                    preCacheSingleWebViewUseCase.preCacheFor(activity, firstView)
                        .doOnComplete { preCacheOtherWebViews(activity, firstView) }
                }
        } else {
            // Waits until the first call's chain emits a view, then chains onto the completion
            // signal for that view.
            firstVisibleWebView.firstElement()
                .flatMapCompletable(::preCacheSpecialWebView)
        }

    fun preCacheSpecialWebView(
        firstVisibleWebView: RootWebView
    ): Completable {
        // Only SETTINGS and HOME have a readiness signal to wait on; every other view completes at
        // once.
        return when (firstVisibleWebView) {
            RootWebView.SETTINGS -> createSettingsWebViewUseCase.onSettingsScreenLoaded
            RootWebView.HOME -> homeWebViewInteractor.waitForLoad()
            else -> Completable.complete()
        }
    }

    /**
     * Start loading all the rest of the HTML pages in the background
     */
    fun preCacheOtherWebViews(activity: Activity, firstView: RootWebView) {
        // firstView maps to an already-complete Completable, so every value still has one entry.
        // The merged result runs on the computation scheduler and is fire-and-forget.
        val cacheOthers = RootWebView.values()
            .map { rootWebView ->
                if (rootWebView != firstView) {
                    preCacheSingleWebViewUseCase.preCacheFor(activity, rootWebView)
                } else {
                    Completable.complete()
                }
            }
            .toTypedArray()

        // We do not care about the result of pre caching the other WebViews
        Completable.mergeArray(*cacheOthers)
            .subscribeOn(Schedulers.computation())
            .subscribeCompletable()
    }

}
