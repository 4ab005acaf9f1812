/*
 * Navigation request whose JSON keys are "screen" and "params"; params defaults to null, and
 * screen is typed as an interface.
 */
package com.cynotor.webview.domain.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class NavigateModel(
    @SerializedName("screen")
    var screenIdentifier: NativeScreenIdentifier,
    @SerializedName("params")
    var parameters: JsonObject? = null
)
