/*
 * Stores a link state and an optional reason and converts them into the REST Link model. The enum
 * becomes its string form, and the reason's title and code are copied into a new LinkReason.
 */
package com.cynotor.common.data.api.model.room.state.link

import com.cynotor.android.rest.model.Link
import com.cynotor.android.rest.model.LinkReason
import java.io.Serializable

class LinkEntity : Serializable {

    val state: LinkStateEnum? = null
    val reason: LinkReasonEntity? = null

    fun toLink(): Link {
        return Link().apply {
            // Throws NullPointerException when state is null. ONLINE maps to "ONLINE" and OFFLINE
            // maps to "OFFLINE".
            state = when (this@LinkEntity.state!!) {
                LinkStateEnum.ONLINE -> "ONLINE"
                LinkStateEnum.OFFLINE -> "OFFLINE"
            }
            this@LinkEntity.reason?.let {
                reason = LinkReason().apply {
                    title = it.title
                    code = it.code
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkEntity) return false

        other as LinkEntity

        if (state != other.state) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing likewise requires state to be set, while a null reason contributes 0.
        var result = state!!.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkEntity(state=$state, reason=$reason)"
    }
}
