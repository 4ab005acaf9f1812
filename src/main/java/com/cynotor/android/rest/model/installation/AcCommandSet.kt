package com.cynotor.android.rest.model.installation

import java.io.Serializable

/**
 * One known set of AC remote commands, identified by its code.
 */
data class AcCommandSet(
    val code: Int?,
) : Serializable
