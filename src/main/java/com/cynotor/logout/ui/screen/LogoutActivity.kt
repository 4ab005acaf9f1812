/*
 * Shows a loading screen while the logout runs in the ViewModel, then opens the logout page in a
 * browser. onCreate sets the layout, registers this activity as the ViewModel's lifecycle owner
 * and starts observing logoutFinished. When the ViewModel posts an OAuthConfiguration, the
 * observer passes it through openLogoutPage to openLogoutInBrowser, which builds the URL and hands
 * it to BrowserHelper. Back presses are ignored, so the screen can't be left with back while
 * logging out.
 */
package com.cynotor.logout.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.usecase.BuildLogOutUrlUseCase
import com.cynotor.common.util.BrowserHelper
import com.cynotor.logout.viewmodel.screen.LogoutViewModel
import org.koin.android.ext.android.inject

class LogoutActivity : AppCompatActivity() {

    /** @brief This is the ViewModel associated with LogoutActivity */
    val viewModel: LogoutViewModel by inject()
    val buildLogOutUrlUseCase: BuildLogOutUrlUseCase by inject()
    private val browserHelper: BrowserHelper by inject()

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_loading_screen)

        Snitcher.getInstance().log(Log.DEBUG, "logout", "LogoutActivity (${hashCode()}) has been created")

        viewModel.registerLifecycleOwner(this)

        observeLogoutFinished()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LogoutActivity::class.java).apply {
                // The new-task flag lets this intent be started from a non-Activity context such
                // as the application.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        private fun openLogoutPage(t: LogoutActivity, params: OAuthConfiguration) {
            t.openLogoutInBrowser(params)
        }
    }

    fun openLogoutInBrowser(params: OAuthConfiguration) {
        // The URL comes from the OAuth configuration posted by the ViewModel once logout has
        // ended.
        val url = buildLogOutUrlUseCase.buildLogOutUrl(params)
        browserHelper.openUrl(this, url)
    }

    fun observeLogoutFinished() {
        // The observer is tied to this activity's lifecycle, so values are delivered only while it
        // is started and it is removed when the activity is destroyed.
        viewModel.logoutFinished.observe(this) { params: OAuthConfiguration ->
            LogoutActivity.openLogoutPage(this, params)
        }
    }

}
