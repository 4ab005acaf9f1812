/*
 * Service subtype for device list refreshing that declares no members beyond Service.
 */
package com.cynotor.common.domain.service

import com.cynotor.service.domain.service.Service

interface DeviceListRefreshService : Service
