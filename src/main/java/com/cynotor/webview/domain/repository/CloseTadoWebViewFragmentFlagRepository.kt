package com.cynotor.webview.domain.repository

import androidx.lifecycle.z_2

interface CloseTadoWebViewFragmentFlagRepository {
    val closeFlag: z_2<Boolean>
}
