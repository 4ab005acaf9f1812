package com.cynotor.android.installation.installationv2.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.ui.viewmodel.LifecycleViewModel

/**
 * Holds the current step of the SRT installation overview; back never goes below the first step.
 */
class InstallSRTOverviewViewModel : LifecycleViewModel(), InstallationNavigationInterface {
    private val _step = MutableLiveData(0)
    val step: LiveData<Int> = _step

    override fun goBack() {
        _step.value = ((_step.value ?: 0) - 1).coerceAtLeast(0)
    }

    override fun goNext() {
        _step.value = (_step.value ?: 0) + 1
    }
}
