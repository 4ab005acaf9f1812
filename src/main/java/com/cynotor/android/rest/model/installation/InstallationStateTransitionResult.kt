package com.cynotor.android.rest.model.installation

/**
 * The answer to a step of the installation process: the installation in its new state.
 */
data class InstallationStateTransitionResult(
    val installation: AcInstallation?,
)
