/*
 * Signals that NsdManager could not resolve a service's address.
 */
package com.cynotor.installation.domain

class AddressResolutionException(message: String, cause: Throwable? = null) : Exception(message, cause)
