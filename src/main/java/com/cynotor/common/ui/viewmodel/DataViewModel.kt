/*
 * Defines the states a data load passes through: initial, loading, a value, or a failure.
 */
package com.cynotor.common.ui.viewmodel

interface DataViewModel<T> {

    sealed class State {
        object Initial : State()
        object Loading : State()
        data class Data<T>(val data: T) : State()
        class Error(val throwable: Throwable) : State()
    }
}
