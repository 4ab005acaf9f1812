/*
 * Implements ZonesApiService by delegating every call to the wrapped instance.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.data.api.service.ZonesApiService

class LegacyZonesApiAdapter(private val zonesApiService: ZonesApiService) : ZonesApiService by zonesApiService
