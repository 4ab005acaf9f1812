/*
 * Marker contract that gives the billing manager the Service lifecycle and adds no members.
 */
package com.cynotor.billing.autoassist.domain.service

import com.cynotor.service.domain.service.Service

interface BillingManagerService : Service
