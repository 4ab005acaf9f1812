/*
 * Builds a system notification that opens this app's auto-revoke permission settings. shouldShow
 * decides whether it is posted at all, and buildNotification assembles it on the
 * "location-channel" channel with a tap intent and the base class's delete action. DATA serves as
 * both the value getType reports and the PendingIntent request code.
 */
package com.cynotor.android.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.cynotor.R
import com.cynotor.android.utils.UserConfig
import androidx.core.app.NotificationCompat

class PermissionAutoRevokeNotification : BaseNotification() {

	companion object {
		/**
		 * Shared by getType and the PendingIntent request code, so changing it changes both.
		 */
		const val DATA = 5
	}

	/**
	 * Create intent to open auto revoke settings for applications.
	 *
	 * @param ctx The current calling context.
	 * @return Intent to open auto revoke settings for applications.
	 */
	private fun createAutoRevokeIntent(ctx: Context): Intent {
		// The "package" URI scopes the settings screen to this app rather than to every installed
		// app.
		return Intent(Intent.ACTION_AUTO_REVOKE_PERMISSIONS).setData(Uri.fromParts("package", ctx.packageName, null))
	}

	override fun shouldShow(ctx: Context): Boolean {
		// The API level check runs first and short-circuits, because isAutoRevokeWhitelisted
		// exists only from Android R (API 30). The notification is shown only when the app is not
		// exempt and UserConfig.isLocationEnabled() returns true.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
				!ctx.packageManager.isAutoRevokeWhitelisted && UserConfig.isLocationEnabled()
	}

	override fun getType(): Int {
		return DATA
	}

	override fun buildNotification(ctx: Context): Notification {
		val description = getText(ctx, R.string.notifications_permissionsAutoReset_description)
		// FLAG_UPDATE_CURRENT reuses a pending intent with the same request code and refreshes its
		// extras. An explicit mutability flag is mandatory when targeting Android 12 and later.
		val pendingIntent = PendingIntent.getActivity(ctx, DATA, createAutoRevokeIntent(ctx), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

		val nBuilder = NotificationCompat.Builder(ctx, "location-channel")
			.setContentTitle(getText(ctx, R.string.notifications_permissionsAutoReset_title))
			.setContentText(description)
			.setSmallIcon(R.drawable.logo_white_notification)
			.setOnlyAlertOnce(true)
			.setAutoCancel(true)
			.setContentIntent(pendingIntent)
			.addAction(getDeleteIntent(ctx))
			.setStyle(NotificationCompat.BigTextStyle().bigText(description))

		return nBuilder.build()
	}

}
