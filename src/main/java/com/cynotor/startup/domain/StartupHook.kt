/*
 * Single-method callback interface whose onStartup takes no arguments and returns nothing.
 */
package com.cynotor.startup.domain

interface StartupHook {
    fun onStartup()
}
