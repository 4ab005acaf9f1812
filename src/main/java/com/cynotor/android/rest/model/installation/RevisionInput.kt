package com.cynotor.android.rest.model.installation

/**
 * The body that moves an installation to another revision.
 */
data class RevisionInput(
    val revision: Int,
)
