package com.cynotor.android.rest.model

import com.cynotor.android.rest.model.installation.AcCommandSet
import java.io.Serializable

/**
 * An AC driver as a row of the command set list: the command set it drives the AC with.
 */
class AcDriver : Serializable {
    var commandSet: AcCommandSet? = null
}
