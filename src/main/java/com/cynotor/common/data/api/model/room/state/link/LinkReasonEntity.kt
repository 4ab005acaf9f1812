/*
 * Holds an optional code and title for a link reason, with equality, hashing and toString over
 * both fields. LinkEntity.toLink copies both into a REST LinkReason.
 */
package com.cynotor.common.data.api.model.room.state.link

import java.io.Serializable

class LinkReasonEntity : Serializable {

    val code: String? = null
    val title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkReasonEntity) return false

        other as LinkReasonEntity

        if (code != other.code) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so two reasons with both fields null are equal and both hash to
        // 31 * 0 + 0 = 0.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkReasonEntity(code=$code, title=$title)"
    }
}
