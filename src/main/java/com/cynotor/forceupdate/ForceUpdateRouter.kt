/*
 * Declares one navigation call that opens force update, taking no arguments.
 */
package com.cynotor.forceupdate

interface ForceUpdateRouter {
    fun openForceUpdate()
}
