package com.cynotor.android.utils

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/** The app's event bus. */
class TadoBus(enforcer: ThreadEnforcer) : Bus(enforcer)
