/*
 * Link state for an offline link, with an optional private reason.
 */
package com.cynotor.common.domain.model.room.state.link

data class OfflineLinkModel(
    private val reason: LinkReasonModel?
) : LinkModel()
