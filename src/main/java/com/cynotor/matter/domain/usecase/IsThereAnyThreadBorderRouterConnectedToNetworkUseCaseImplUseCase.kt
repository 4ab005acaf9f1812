package com.cynotor.matter.domain.usecase

import org.koin.core.component.KoinComponent

/**
 * Adds no members beyond IsThereAnyThreadBorderRouterAccessibleUseCase and KoinComponent.
 */
class IsThereAnyThreadBorderRouterConnectedToNetworkUseCaseImplUseCase :
    IsThereAnyThreadBorderRouterAccessibleUseCase, KoinComponent {

}
