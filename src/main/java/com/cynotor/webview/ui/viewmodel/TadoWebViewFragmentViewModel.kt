package com.cynotor.webview.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.domain.model.Event
import com.cynotor.webview.domain.repository.CloseTadoWebViewFragmentFlagRepository

/**
 * State of a web view fragment: the loading bar shown while a page loads (when the custom loading
 * bar is on) and a close event raised when the shared close flag is set.
 */
class TadoWebViewFragmentViewModel(
    private val closeTadoWebViewFragmentFlagRepository: CloseTadoWebViewFragmentFlagRepository
) {
    private val _closeEvent = MutableLiveData<Event>()
    val closeEvent: LiveData<Event> = _closeEvent

    private val _progressVisible = MutableLiveData(false)
    val progressVisible: LiveData<Boolean> = _progressVisible

    private var showCustomLoadingBar = false

    /**
     * The flag is shared by every web view fragment, so it is reset once it has been turned into a
     * close event.
     */
    fun attach(lifecycleOwner: LifecycleOwner) {
        val closeFlag = closeTadoWebViewFragmentFlagRepository.closeFlag
        closeFlag.observe(lifecycleOwner) { close ->
            if (close == true) {
                closeFlag.value = false
                _closeEvent.value = Event()
            }
        }
    }

    fun setShowCustomLoadingBar(show: Boolean) {
        showCustomLoadingBar = show
    }

    fun onPageStarted() {
        _progressVisible.value = showCustomLoadingBar
    }

    fun onPageFinished() {
        _progressVisible.value = false
    }
}
