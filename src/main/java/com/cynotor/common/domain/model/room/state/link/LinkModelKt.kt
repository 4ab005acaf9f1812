/*
 * Turns a link entity into a link model, choosing the online or offline subtype from its state and
 * copying any reason into a LinkReasonModel.
 */
package com.cynotor.common.domain.model.room.state.link

import com.cynotor.common.data.api.model.room.state.link.LinkEntity
import com.cynotor.common.data.api.model.room.state.link.LinkStateEnum

/**
 * Like LinkEntity.toLink, this needs a state and throws without one.
 */
fun LinkEntity.toLinkModel(): LinkModel {
    // A missing reason stays null rather than becoming an empty reason model.
    val reasonModel = reason?.let { LinkReasonModel(code = it.code, title = it.title) }
    // The when has no else branch, so it compiles only while every state value has a branch; a new
    // state needs one here.
    return when (state!!) {
        LinkStateEnum.ONLINE -> OnlineLinkModel(reasonModel)
        LinkStateEnum.OFFLINE -> OfflineLinkModel(reasonModel)
    }
}
