/*
 * Marker interface with no members, implemented by MobileDevicesControllerImpl.
 */
package com.cynotor.common.domain.controller

interface MobileDevicesController
