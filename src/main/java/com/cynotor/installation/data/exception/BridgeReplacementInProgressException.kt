/*
 * Signals a device registration refused because a bridge replacement is under way.
 */
package com.cynotor.installation.data.exception

class BridgeReplacementInProgressException(originalException: Throwable) :
    DeviceRegistrationMappedException("Bridge Replacement In Progress: $originalException", originalException)
