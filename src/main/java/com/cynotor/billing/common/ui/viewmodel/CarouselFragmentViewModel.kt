/*
 * Base view model for carousel fragments that exposes loading, error and activation flags as
 * mutable LiveData for the screen to observe. It adds no logic on top of RxViewModel.
 */
package com.cynotor.billing.common.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cynotor.common.ui.viewmodel.RxViewModel

abstract class CarouselFragmentViewModel : RxViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val errorOccurred = MutableLiveData<Boolean>()
    val hasActivation: MutableLiveData<Boolean> = MutableLiveData()
}
