/*
 * Declares an empty interface with no members, usable as a marker type.
 */
package com.cynotor.home.domain.model

interface HomeSectionReceiver
