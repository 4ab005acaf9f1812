/*
 * Marker type that lets the settings refresh be started and stopped as a Service.
 */
package com.cynotor.mobiledevice.settings.domain.service

import com.cynotor.service.domain.service.Service

interface RefreshLocalDeviceSettingsService : Service
