package com.cynotor.home.ui.interactor

import com.google.gson.annotations.SerializedName

/**
 * Payload of the triggerRefresh message: which data the web app reloads.
 */
data class TriggerRefreshPayload(val data: Data) {

    enum class Data {
        @SerializedName("all")
        ALL,

        @SerializedName("home")
        HOME,

        @SerializedName("incidents")
        INCIDENTS
    }
}
