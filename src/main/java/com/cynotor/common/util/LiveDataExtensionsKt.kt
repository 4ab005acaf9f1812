/*
 * Sets the value, which LiveData only allows on the main thread, and returns the same LiveData.
 */
package com.cynotor.common.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.withInitialValue(initialValue: T) = apply {
    value = initialValue
}
