package com.cynotor.webview.data.repository

import androidx.lifecycle.z_2
import com.cynotor.webview.domain.repository.CloseTadoWebViewFragmentFlagRepository

internal class CloseTadoWebViewFragmentFlagRepositoryImpl : CloseTadoWebViewFragmentFlagRepository {

    /**
     * Created once, so every getCloseFlag caller gets this same instance.
     */
    private val closeTadoWebViewFlag = z_2<Boolean>()

    override fun getCloseFlag(): z_2<Boolean> {
        return closeTadoWebViewFlag
    }

}
