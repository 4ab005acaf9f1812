/*
 * An optional code and title for a link state; both are private, so only equals, hashCode and
 * toString expose them.
 */
package com.cynotor.common.domain.model.room.state.link

data class LinkReasonModel(
    private val code: String?,
    private val title: String?
)
