package com.cynotor.notifications.data.repository

import android.content.SharedPreferences

class FCMTokenRepositoryImpl(
	/** Shared preference where key value data should be stored. */
	private val sharedPreferences: SharedPreferences
) : FCMTokenRepository {

	/** Access to the token stored in cache. */
	override var token: String?
		get() = readToken()
		set(value) = writeToken(value)

	/** Delete the token from the storage. */
	override fun clear() = writeToken(null)

	/** Write the token to the local storage. */
	private fun writeToken(userId: String?) = sharedPreferences.edit()
		.putString(TOKEN_KEY, userId)
		.apply()

	companion object {
		/** Cache key to read and write the token. */
		private const val TOKEN_KEY = "token"
	}

	/** Read the token from the local storage. */
	fun readToken(): String? = sharedPreferences.getString(TOKEN_KEY, null)
}
