/*
 * Saves UI component state and exposes it as an RxJava Observable stream for subscribers.
 */
package com.cynotor.webview.domain.repository

import com.cynotor.webview.domain.model.UIComponentStatePayload

import io.reactivex.Observable

interface UiStateRepository {
    fun save(uiState: UIComponentStatePayload)
    fun observe(): Observable<UIComponentStatePayload>
}
