/*
 * Builds a Koin module whose definitions are not created at start and are singletons, made on
 * first request: the force-update bus, the service that listens on it, and the router that service
 * navigates with.
 */
package com.cynotor.forceupdate.di

import com.cynotor.di.resolveApplicationContext
import com.cynotor.forceupdate.ForceUpdateRouter
import com.cynotor.forceupdate.ForceUpdateRouterImpl
import com.cynotor.forceupdate.data.bus.ForceUpdateBus
import com.cynotor.forceupdate.data.bus.ForceUpdateBusImpl
import com.cynotor.forceupdate.domain.service.ForceUpdateService
import com.cynotor.forceupdate.domain.service.ForceUpdateServiceImpl
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** Creates the [Module] with services registered */
fun forceUpdateModule(): Module = module(createdAtStart = false) {
    registerDefinitions(this)
}

private fun registerDefinitions(module: Module) {
    module.single<ForceUpdateBus> { createBus() }
    module.single<ForceUpdateService> { createService() }
    module.single<ForceUpdateRouter> { ForceUpdateRouterImpl(resolveApplicationContext()) }
}

private fun Scope.createBus(): ForceUpdateBus {
    return ForceUpdateBusImpl
}

private fun Scope.createService(): ForceUpdateService {
    // The router is passed as a lambda, so it is fetched from the scope only when an update event
    // arrives, not when the service is built.
    return ForceUpdateServiceImpl(
        get(),
        { getRouter() }
    )
}

private fun Scope.getRouter() = get<ForceUpdateRouter>()
