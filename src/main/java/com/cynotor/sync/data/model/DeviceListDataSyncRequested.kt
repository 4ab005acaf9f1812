package com.cynotor.sync.data.model

/**
 * Live sync event requesting a sync of the device list.
 */
class DeviceListDataSyncRequested : SyncMessage()
