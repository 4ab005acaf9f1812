/*
 * Exposes one MutableLiveData Boolean that callers both observe and set.
 */
package com.cynotor.webview.domain.repository

import androidx.lifecycle.MutableLiveData

interface CloseTadoWebViewFragmentFlagRepository {
    val closeFlag: MutableLiveData<Boolean>
}
