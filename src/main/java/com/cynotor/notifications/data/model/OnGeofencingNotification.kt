package com.cynotor.notifications.data.model

import java.util.Locale

/**
 * A geofencing push for one presence state, shown or hidden; the id follows the push type, e.g.
 * "geofencing-auto-show".
 */
data class OnGeofencingNotification(
    val state: State,
    val action: Action
) : SilentNotification {

    enum class State { AUTO, AWAY, HOME }

    enum class Action { SHOW, HIDE }

    override val id: String
        get() = "geofencing-${state.name.lowercase(Locale.US)}-${action.name.lowercase(Locale.US)}"
}
