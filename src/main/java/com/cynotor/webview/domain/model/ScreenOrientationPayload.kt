package com.cynotor.webview.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Screen orientation requested by the web app in its UI component state.
 */
enum class ScreenOrientationPayload {
    @SerializedName("auto")
    AUTO,

    @SerializedName("landscape")
    LANDSCAPE,

    @SerializedName("portrait")
    PORTRAIT
}
