/*
 * Opens the screens that startup can lead to. Onboarding and initial setup each start in a new
 * task with the current task cleared, so the calling screens are gone from the back stack.
 * Installation is handed to a shared controller together with the calling activity.
 */
package com.cynotor.startup.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.initialsetup.domain.usecase.GetInitialSetupUrlUseCase
import com.cynotor.initialsetup.ui.screen.InitialSetupWebViewActivity
import com.cynotor.login.ui.onboarding.AppOnBoardingActivity

class StartupRouter(
    private val getInitialSetupUrlUseCase: GetInitialSetupUrlUseCase,
) {

    fun openOnboarding(context: Context) {
        val intent = AppOnBoardingActivity.newIntent(context)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }

    fun openInitialSetup(context: Context) {
        // The setup web view is given the URL from getHomeUrl, read when this method is called.
        val initialSetupUrl = getInitialSetupUrlUseCase.getHomeUrl()

        val intent = InitialSetupWebViewActivity.createIntent(context, initialSetupUrl)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }

    /**
     * Unlike the other routes, no task flags are added here. The controller gets the activity
     * itself, not just a context.
     */
    fun startInstallation(callingActivity: Activity) {
        InstallationProcessController.getInstance().startInstallationProcess(callingActivity)
    }

}
