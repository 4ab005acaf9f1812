package com.cynotor.sync.data.model

/**
 * Live sync event requesting a sync of the home data.
 */
class HomeDataSyncRequested : SyncMessage()
