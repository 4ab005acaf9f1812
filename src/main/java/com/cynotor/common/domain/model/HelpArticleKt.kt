/*
 * Defines one module-internal value holding an Android string resource identifier.
 */
@file:JvmName("HelpArticleKt")

package com.cynotor.common.domain.model

import com.cynotor.R

internal val TOO_LONG_ID = R.string.settings_zoneSettings_devices_assignDevice_errors_cannotCreateZoneForTechnicalReasons_helpCenterURLLineX
