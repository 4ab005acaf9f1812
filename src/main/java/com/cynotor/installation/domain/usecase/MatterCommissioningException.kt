/*
 * An Exception subclass that carries only a message, with no cause.
 */
package com.cynotor.installation.domain.usecase

class MatterCommissioningException(message: String) : Exception(message)
