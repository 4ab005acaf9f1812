/*
 * Refresh interval in seconds, shared by device list refresh and attention polling.
 */
package com.cynotor.common.domain.controller

const val DEVICES_REFRESH_INTERVAL_IN_SEC = 15L
