/*
 * Asks the delegate for the Play services status code and treats only ConnectionResult.SUCCESS as
 * available. isAvailable just returns that comparison. ensureAvailable also acts on the result: on
 * success it logs the installed Play services version. On failure it logs and shows Google's error
 * dialog on the hosting AppCompatActivity. That dialog cannot be cancelled, and dismissing it
 * finishes the activity.
 */
package com.cynotor.startup.domain.usecase

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.cynotor.android.startup.delegates.GoogleApiAvailabilityDelegate
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.Util
import com.cynotor.common.util.findAppCompatActivity
import com.cynotor.common.util.logTag

class EnsureHasGooglePlayServicesUseCaseImpl(
    private val delegate: GoogleApiAvailabilityDelegate
    ) : EnsureHasGooglePlayServicesUseCase {
    override fun isAvailable(context: Context): Boolean {
        // Any status other than SUCCESS, including an outdated or disabled install, counts as
        // unavailable.
        return delegate.getPlayServicesAvailability(context) == ConnectionResult.SUCCESS
    }

    override fun ensureAvailable(context: Context): Boolean {
        // The singleton is used only to build the error dialog; the status itself comes from the
        // delegate.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = delegate.getPlayServicesAvailability(context)

        if (result != ConnectionResult.SUCCESS) {
            Snitcher.start().toLogcat().toRemote().log(
                Log.INFO,
                logTag(),
                "Play services not available or outdated."
            )
            showErrorDialog(context, googleApiAvailability, result)
            return false
        }
        // Version logging happens only on the success path.
        logPlayServicesVersion(context)
        return true
    }

    fun logPlayServicesVersion(context: Context) {
        // getPackageInfo throws if the package cannot be found; the exception is reported remotely
        // and the plain "OK" log below still runs.
        try {
            Snitcher.start().toLogcat().toRemote().log(
                Log.INFO,
                logTag(),
                "Play services OK version %d \n %s",
                PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo("com.google.android.gms", 0)),
                Util.getAppInfo()
            )
        } catch (e: Exception) {
            Snitcher.start().toRemote().logException(e)
        }
        Snitcher.start().log(Log.INFO, logTag(), "Play services OK")
    }

    fun showErrorDialog(context: Context, googleApiAvailability: GoogleApiAvailability, result: Int) {
        // User-resolvable errors get request code PLAY_SERVICES_RESOLUTION_REQUEST (9000), all
        // others REQUEST_RESOLVE_ERROR (1001).
        val isUserResolvable = googleApiAvailability.isUserResolvableError(result)
        // If the context has no AppCompatActivity, or getErrorDialog returns null, no dialog
        // appears, but the log call below still runs.
        context.findAppCompatActivity()?.also { activity ->
            googleApiAvailability
                .getErrorDialog(
                    activity,
                    result,
                    if (isUserResolvable) PLAY_SERVICES_RESOLUTION_REQUEST else REQUEST_RESOLVE_ERROR
                )
                ?.apply {
                setCancelable(false)
                // Dismissing the dialog closes the activity, so the user cannot continue past it
                // without Play services.
                setOnDismissListener { activity.finish()  }
                show()
            }
        }
        Snitcher.start().toLogcat().toRemote().log(
            Log.INFO,
            logTag(),
            if (isUserResolvable) "Showing Play Services update dialog" else "Show play services error dialog"
        )
    }


}
