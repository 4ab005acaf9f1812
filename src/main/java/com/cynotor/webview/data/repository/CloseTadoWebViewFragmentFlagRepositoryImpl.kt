/*
 * Keeps one in-memory LiveData flag that starts with no value. It hands out the same mutable
 * instance each time, so every holder can both set the flag and observe it.
 */
package com.cynotor.webview.data.repository

import androidx.lifecycle.MutableLiveData
import com.cynotor.webview.domain.repository.CloseTadoWebViewFragmentFlagRepository

internal class CloseTadoWebViewFragmentFlagRepositoryImpl : CloseTadoWebViewFragmentFlagRepository {

    private val closeTadoWebViewFlag = MutableLiveData<Boolean>()

    override val closeFlag: MutableLiveData<Boolean>
        get() = closeTadoWebViewFlag

}
