/*
 * Lifecycle observer that clears pending analytics traces each time its owner pauses. It acts only
 * once it is added to a lifecycle, and it runs the superclass hook first.
 */
package com.cynotor.common.analytics.ui.service

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cynotor.common.analytics.domain.usecase.CancelAnalyticsTracesUseCase

class AnalyticsAppPausedListenerService(private val cancelAnalyticsTracesUseCase: CancelAnalyticsTracesUseCase) :
    DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        cancelAnalyticsTracesUseCase.cancelTraces()
    }
}
