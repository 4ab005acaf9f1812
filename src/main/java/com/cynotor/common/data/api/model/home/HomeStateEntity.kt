/*
 * Describes a home's presence state as read through Gson, whose SerializedName keys match the
 * property names. An extension function converts it field for field into the domain state model.
 */
package com.cynotor.common.data.api.model.home

import com.cynotor.common.data.model.home.state.HomePresenceEnum
import com.cynotor.common.domain.model.home.HomeStateModel
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HomeStateEntity(
    @SerializedName("presence")
    val presence: HomePresenceEnum,
    @SerializedName("presenceLocked")
    val presenceLocked: Boolean,
    @SerializedName("showHomePresenceSwitchButton")
    val showHomePresenceSwitchButton: Boolean?,
    @SerializedName("showSwitchToAutoGeofencingButton")
    val showSwitchToAutoGeofencingButton: Boolean?
) : Serializable

internal fun HomeStateEntity.toHomeStateModel() = HomeStateModel(
    presence = presence,
    presenceLocked = presenceLocked,
    showHomePresenceSwitchButton = showHomePresenceSwitchButton,
    showSwitchToAutoGeofencingButton = showSwitchToAutoGeofencingButton
)
