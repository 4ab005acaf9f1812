package com.cynotor.common.util

import java.util.Locale

/**
 * A fixed UK locale, independent of the device's default locale.
 */
private val DEFAULT_LOCALE: Locale = Locale.UK
