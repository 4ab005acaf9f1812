/*
 * Receives the outcome of a version check: first launch, same version, upgrade or downgrade.
 */
package com.cynotor.android.controllers

interface OnVersionResult {
    fun onVersionUpgraded( oldVersion : String, newVersion : String)
    fun onVersionUnchanged( version : String)
    fun onFirstLaunch (version : String )
    fun onVersionDowngraded( oldVersion : String, newVersion : String)
}
