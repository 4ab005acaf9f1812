/*
 * Implements the member-less MobileDevicesController. It only holds a SelectedHomeRepository and a
 * MobileDevicesApiService and defines no behaviour.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.data.api.service.MobileDevicesApiService
import com.cynotor.common.domain.repository.SelectedHomeRepository

class MobileDevicesControllerImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val api: MobileDevicesApiService
) : MobileDevicesController {}
