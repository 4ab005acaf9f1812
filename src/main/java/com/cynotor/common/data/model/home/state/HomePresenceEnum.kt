/*
 * Whether the home's presence is HOME or AWAY.
 */
package com.cynotor.common.data.model.home.state

enum class HomePresenceEnum {
    HOME,
    AWAY
}
