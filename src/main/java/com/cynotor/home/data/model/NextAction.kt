package com.cynotor.home.data.model

/**
 * Sealed root of the action subtypes, which must share its module and package.
 */
internal sealed class NextAction
