/*
 * Holds one private constant, TEMPERATURE_SLIDER_FRAGMENT, set to 1.
 */
package com.cynotor.room.ui.screen

private const val TEMPERATURE_SLIDER_FRAGMENT = 1
