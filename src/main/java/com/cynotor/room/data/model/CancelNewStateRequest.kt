/*
 * Wraps a room model in a NewStateRequest subtype without adding any members.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.RoomModel

class CancelNewStateRequest(newModel: RoomModel<*>) : NewStateRequest(newModel)
