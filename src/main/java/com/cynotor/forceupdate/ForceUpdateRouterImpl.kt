package com.cynotor.forceupdate

import android.content.Context
import android.content.Intent
import com.cynotor.forceupdate.ui.screen.ForceUpdateActivity

/**
 * Opens [ForceUpdateActivity] from the application context in a fresh task, so no earlier screen
 * stays behind it.
 */
class ForceUpdateRouterImpl(private val context: Context) : ForceUpdateRouter {

    override fun openForceUpdate() {
        context.startActivity(
            Intent(context, ForceUpdateActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
