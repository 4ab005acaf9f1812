/*
 * Receives the result of a location settings check: enabled or disabled.
 */
package com.cynotor.android.location

interface OnLocationSettingsChecked {
    fun onSettingsEnabled()
    fun onSettingsDisabled()
}
