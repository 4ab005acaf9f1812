/*
 * Sealed root of the room-type capability models, so when branches over it can be exhaustive.
 */
package com.cynotor.common.data.model.room.capabilities

sealed class RoomCapabilitiesModel
