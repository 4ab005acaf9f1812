package com.cynotor.logout.domain.service

import com.cynotor.service.domain.service.Service

/**
 * A service that is responsible for basic logout flows.
 */
interface LogoutService : Service
