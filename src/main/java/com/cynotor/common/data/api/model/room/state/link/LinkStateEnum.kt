/*
 * Two link states, online and offline; no other value is defined.
 */
package com.cynotor.common.data.api.model.room.state.link

enum class LinkStateEnum {
    ONLINE,
    OFFLINE
}
