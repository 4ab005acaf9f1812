/*
 * Registers a single LegacyToNewSyncService wired to the LegacyToNewSyncBus object.
 */
package com.cynotor.sync.di

import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.sync.data.bus.LegacyToNewSyncBus
import com.cynotor.sync.domain.service.LegacyToNewSyncService
import com.cynotor.sync.domain.service.LegacyToNewSyncServiceImpl

import org.koin.dsl.module

fun syncModule() = module {
    single<LegacyToNewSyncService> {
        // The lambda defers resolving RefreshSelectedHomeUseCase until the service invokes it.
        LegacyToNewSyncServiceImpl(
            syncBus = LegacyToNewSyncBus,
            refreshSelectedHomeUseCase = { get<RefreshSelectedHomeUseCase>() },
        )
    }
}
