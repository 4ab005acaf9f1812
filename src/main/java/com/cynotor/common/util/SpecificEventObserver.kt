package com.cynotor.common.util

import androidx.lifecycle.Observer
import com.cynotor.common.domain.model.Event

/**
 * Observer that passes an [Event] to [onChangedCallback] only if it has not been consumed yet, consuming it on the way.
 */
open class SpecificEventObserver<T : Event>(private val onChangedCallback: (T) -> Unit) : Observer<T> {

    override fun onChanged(event: T) {
        // LiveData redelivers its latest value to new observers, so already consumed events are
        // skipped here.
        if (event.isConsumed) return

        // Marked consumed before the callback runs, so an event stays consumed even if the
        // callback throws.
        event.consume()
        onChangedCallback(event)
    }
}
