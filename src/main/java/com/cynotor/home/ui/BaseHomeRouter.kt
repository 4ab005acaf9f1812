/*
 * Opens the home screen as a new task, optionally flagged as coming from onboarding.
 */
package com.cynotor.home.ui

import android.content.Context

interface BaseHomeRouter {

    fun openHomeScreenAsNewTask(
        activityContext: Context,
        fromOnboarding: Boolean = false
    )
}
