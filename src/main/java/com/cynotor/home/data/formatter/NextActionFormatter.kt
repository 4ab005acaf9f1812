package com.cynotor.home.data.formatter

/**
 * Declares no members, so holders can only store or pass it on.
 */
internal interface NextActionFormatter
