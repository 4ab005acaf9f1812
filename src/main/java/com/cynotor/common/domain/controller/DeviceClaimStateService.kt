/*
 * Service type with no added members, for the mobile-device check run at startup.
 */
package com.cynotor.common.domain.controller

import com.cynotor.service.domain.service.Service

interface DeviceClaimStateService : Service
