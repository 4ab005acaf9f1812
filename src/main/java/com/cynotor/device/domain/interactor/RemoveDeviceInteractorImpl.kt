/*
 * Implements the device-removal contract around a GraphQL devices service, which it holds but does
 * not yet call.
 */
package com.cynotor.device.domain.interactor

import com.cynotor.device.domain.service.DevicesGraphQLApiService

class RemoveDeviceInteractorImpl(
    private val devicesGraphQLApiService: DevicesGraphQLApiService,
) : RemoveDeviceInteractor {

}
