/*
 * Error raised when service discovery fails, optionally wrapping its underlying cause.
 */
package com.cynotor.installation.domain

class ServiceDiscoveryException(message: String, cause: Throwable? = null) : Exception(message, cause)
