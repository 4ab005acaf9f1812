package com.cynotor.startup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cynotor.R
import com.cynotor.TestBackend
import com.cynotor.login.ui.onboarding.AppOnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as its host starts it: the manifest's Application, then the launcher activity, with nobody logged in. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    companion object {
        /** The stand-in starts, and the hosts point at it, before the app is created. */
        @BeforeClass
        @JvmStatic
        fun start() {
            TestBackend.backend
        }
    }

    @Test
    fun `with nobody logged in the launcher shows the onboarding screen, whose sign-in opens the browser`() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AppOnBoardingActivity::class.java.name, next.component?.className)

        val onboarding = Robolectric.buildActivity(AppOnBoardingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        onboarding.findViewById<View>(R.id.login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!, browser.dataString!!.startsWith("${TestBackend.backend.url}oauth2/authorize?"))
    }
}
