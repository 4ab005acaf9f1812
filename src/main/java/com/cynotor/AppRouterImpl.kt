/*
 * Starts navigation activities: the Context overload launches the onboarding login intent from the
 * caller's context, and the no-argument overload launches LogoutActivity's intent from the
 * constructor context.
 */
package com.cynotor

import android.content.Context
import com.cynotor.login.ui.onboarding.AppOnBoardingActivity
import com.cynotor.logout.ui.screen.LogoutActivity

class AppRouterImpl(private val defaultContext: Context) : AppRouter {
    override fun navigateToLogin(context: Context) {
        val intent = AppOnBoardingActivity.createLoginIntent(context)
        context.startActivity(intent)
    }
    override fun navigateToLogin() {
        val intent = LogoutActivity.createIntent(defaultContext)
        defaultContext.startActivity(intent)
    }
}
