/*
 * An IllegalStateException subtype, created without message or cause.
 */
package com.cynotor.auth.domain.repository

class AuthException : IllegalStateException()
