package com.cynotor.sync.data.model

/**
 * Live sync event requesting a sync of the room data.
 */
class RoomDataSyncRequested : SyncMessage()
