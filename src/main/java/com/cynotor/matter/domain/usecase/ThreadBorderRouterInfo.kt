/*
 * Holds one discovered border agent, identified only by its service name.
 */
package com.cynotor.matter.domain.usecase

data class ThreadBorderRouterInfo(val serviceName: String)
