package com.cynotor.common.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A view model that follows its owner's lifecycle: each start hands a fresh [CompositeDisposable]
 * to [bindDisposables], each stop disposes it.
 */
abstract class LifecycleViewModel : ViewModel(), DefaultLifecycleObserver {

    private val disposables = ReusableCompositeDisposable { bindDisposables(it) }

    /**
     * The bag of the current start, or null while the owner is stopped.
     */
    val disposeBag: CompositeDisposable?
        get() = disposables.disposeBag

    open fun bindDisposables(disposeBag: CompositeDisposable) {
    }

    fun registerLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        disposables.renew()
    }

    override fun onStop(owner: LifecycleOwner) {
        disposables.clear()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
