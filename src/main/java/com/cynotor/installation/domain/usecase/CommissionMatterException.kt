/*
 * Exception carrying a message about a failed Matter commissioning.
 */
package com.cynotor.installation.domain.usecase

class CommissionMatterException(message: String) : Exception(message)
