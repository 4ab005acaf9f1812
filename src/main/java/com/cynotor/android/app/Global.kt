/*
 * Holds the application context, Otto event bus and debug configuration as read-only properties.
 */
package com.cynotor.android.app

import android.content.Context
import com.cynotor.android.debug.DebugConfig
import com.squareup.otto.Bus

class Global(val tadoAppContext: Context,
                  val bus: Bus,
                  val debugConfig: DebugConfig)
