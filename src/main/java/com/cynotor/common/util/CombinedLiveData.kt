/*
 * Merges two LiveData sources into one. Whenever either source emits, its latest value is stored
 * and combine runs again on both stored values. A source that has not emitted yet passes null.
 */
package com.cynotor.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    private val combine: (data1: T?, data2: K?) -> S?
) : MediatorLiveData<S>() {
    private var data1: T? = null
    private var data2: K? = null

    init {
        super.addSource(source1) {
            data1 = it
            value = combine(data1, data2)
        }
        super.addSource(source2) {
            data2 = it
            value = combine(data1, data2)
        }
    }

    /**
     * Refuses any further sources, so only the two sources from the constructor can change the
     * value. The init block calls super.addSource to get past this override.
     */
    override fun <T : Any?> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }
}
