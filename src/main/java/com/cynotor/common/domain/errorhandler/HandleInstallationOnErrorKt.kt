/*
 * Reacts to an illegal-installation-state error by moving the installation controller.
 */
@file:JvmName("HandleInstallationOnErrorKt")

package com.cynotor.common.domain.errorhandler

import android.app.Activity
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.installation.data.exception.InstallationMappedException

fun handleIllegalInstallationState(activity: Activity, error: InstallationMappedException) = when (error) {
    is InstallationMappedException.IllegalInstallationProcessStateMappedException -> when {
        // A non-empty expectedState jumps straight to that state, while an empty one falls back to
        // continuing the installation from the given activity.
        error.expectedState.isNotEmpty() -> InstallationProcessController.getInstance().goToInstallationState(error.expectedState)
        else -> InstallationProcessController.getInstance().continueInstallation(activity)
    }
}
