/*
 * Link state for an online link, with an optional private reason.
 */
package com.cynotor.common.domain.model.room.state.link

data class OnlineLinkModel(
    private val reason: LinkReasonModel?
) : LinkModel()
