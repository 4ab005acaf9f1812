/*
 * Login-specific marker for the shared Service lifecycle contract.
 */
package com.cynotor.login.domain.service

import com.cynotor.service.domain.service.Service

interface LoginService : Service
