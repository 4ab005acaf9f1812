/*
 * Shorthand accessors for the six geofencing notifications, one for each pairing of the AUTO, AWAY
 * or HOME state with the HIDE or SHOW action. Each is a getter, so every read builds a new
 * instance rather than sharing one. For example, reading homeShowNotification yields
 * OnGeofencingNotification(HOME, SHOW).
 */
package com.cynotor.notifications.data.model

import com.cynotor.notifications.data.model.OnGeofencingNotification.Action.HIDE
import com.cynotor.notifications.data.model.OnGeofencingNotification.Action.SHOW
import com.cynotor.notifications.data.model.OnGeofencingNotification.State.AUTO
import com.cynotor.notifications.data.model.OnGeofencingNotification.State.AWAY
import com.cynotor.notifications.data.model.OnGeofencingNotification.State.HOME

val autoHideNotification: OnGeofencingNotification
    get() = OnGeofencingNotification(AUTO, HIDE)

val autoShowNotification: OnGeofencingNotification
    get() = OnGeofencingNotification(AUTO, SHOW)

val awayHideNotification: OnGeofencingNotification
    get() = OnGeofencingNotification(AWAY, HIDE)

val awayShowNotification: OnGeofencingNotification
    get() = OnGeofencingNotification(AWAY, SHOW)

val homeHideNotification: OnGeofencingNotification
    get() = OnGeofencingNotification(HOME, HIDE)

val homeShowNotification: OnGeofencingNotification
    get() = OnGeofencingNotification(HOME, SHOW)
