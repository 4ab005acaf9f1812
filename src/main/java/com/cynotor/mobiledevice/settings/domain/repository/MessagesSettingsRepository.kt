/*
 * Contract for a repository exposing a writable messages settings model.
 */
package com.cynotor.mobiledevice.settings.domain.repository

import com.cynotor.mobiledevice.settings.domain.model.MessagesSettingsModel

interface MessagesSettingsRepository {
        var messages: MessagesSettingsModel
    }
