/*
 * Declares the GraphQL devices service contract; it currently declares no operations.
 */
package com.cynotor.device.domain.service

interface DevicesGraphQLApiService {

}
