/*
 * Marker interface with no members, implemented by CoolingWidgetIconDisplay.
 */
package com.cynotor.home.ui.viewholders.components

interface WidgetIconDisplay
