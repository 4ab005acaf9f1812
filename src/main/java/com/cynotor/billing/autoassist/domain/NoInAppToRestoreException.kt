/*
 * An IllegalStateException with a fixed message, visible only inside this module.
 */
package com.cynotor.billing.autoassist.domain

internal class NoInAppToRestoreException : IllegalStateException("No in-apps to restore")
