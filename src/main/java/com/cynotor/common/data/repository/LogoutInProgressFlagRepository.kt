/*
 * Keeps one logout-in-progress boolean in its own private preferences file, opened from the given
 * Context on each call. mark sets it true, clear sets it false, and isLogoutInProgress reads it
 * with false as default.
 */
package com.cynotor.common.data.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Persists whether the user is in the middle of logging out.
 */
object LogoutInProgressFlagRepository {
  private const val SHARED_PREF_NAME = "logout_repository"
  private const val KEY_NAME = "logout_in_progress"

  private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(
    SHARED_PREF_NAME,
    Context.MODE_PRIVATE
  )

  fun isLogoutInProgress(context: Context): Boolean = getPrefs(context).getBoolean(KEY_NAME, false)

  fun clearLogoutInProgress(context: Context) = persistLogoutInProgress(
    context,
    false
  )

  fun markLogoutInProgress(context: Context) = persistLogoutInProgress(
    context,
    true
  )

  private fun persistLogoutInProgress(
    context: Context,
    inProgress: Boolean
  ) {
    // commit() writes synchronously, so the flag is on disk before the call returns.
    getPrefs(context)
      .edit()
      .putBoolean(KEY_NAME, inProgress)
      .commit()
  }

}
