/*
 * Drives the app from its launcher under Robolectric, against the local server from TestBackend.
 * One test runs with nobody signed in; the other goes through sign-in and the web device selection
 * up to the home screen. Started activities are read from the shadow application's queue. Two
 * helpers bridge threads: awaitStarted idles the main looper until the app starts an activity, and
 * fromPage runs a bridge call on its own thread while the looper keeps turning.
 */
package com.cynotor.startup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.cynotor.R
import com.cynotor.TestBackend
import com.cynotor.home.ui.screen.HomeActivity
import com.cynotor.login.ui.onboarding.AppOnBoardingActivity
import com.cynotor.webview.ui.TadoWebView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
    fun `with nobody logged in the launcher shows the onboarding screen`() {
        val app = RuntimeEnvironment.getApplication()
        // Finds the launcher activity through the manifest rather than naming a class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the oldest started intent not yet read, or null if there is
        // none.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AppOnBoardingActivity::class.java.name, next.component?.className)

        val onboarding = Robolectric.buildActivity(AppOnBoardingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // isShown is true only if the view and all of its ancestors are visible.
        for (button in listOf(R.id.login_button, R.id.create_account_button, R.id.demo_button)) {
            assertTrue(onboarding.findViewById<View>(button).isShown)
        }
    }

    @Test
    fun `after signing in, the phone is picked in the web app's device selection and the home opens`() {
        val app = RuntimeEnvironment.getApplication()
        val onboarding = Robolectric.buildActivity(AppOnBoardingActivity::class.java).setup()
        onboarding.get().findViewById<View>(R.id.login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking login starts an intent whose data is the authorization URL, which must point at
        // the local server's authorize endpoint.
        val authorize = shadowOf(app).nextStartedActivity.dataString!!
        assertTrue(authorize, authorize.startsWith("${TestBackend.backend.url}oauth2/authorize?"))
        val form = FormBody.Builder().add("username", "anna@home.example").add("password", "heating-2026").build()
        // The test plays the browser: it posts the credentials and keeps the redirect to the app's
        // callback URI without following it.
        val callback = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authorize).post(form).build()).execute().use { it.header("Location")!! }
        // The callback reaches the already running onboarding activity as a new ACTION_VIEW
        // intent, as a browser redirect back to the app would.
        onboarding.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(callback)))

        // Token exchange and loading run in the background, so the next start is polled for rather
        // than read at once.
        val selection = awaitStarted()
        assertEquals("com.cynotor.initialsetup.ui.screen.InitialSetupWebViewActivity", selection.component?.className)
        @Suppress("UNCHECKED_CAST")
        val setup = Robolectric.buildActivity(Class.forName(selection.component!!.className) as Class<Activity>, selection).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Walks the view tree breadth-first from the decor view, each level being the children of
        // the previous level's view groups, until a level is empty. The first web view of the
        // app's class that it finds is used.
        val webView = generateSequence(listOf<View>(setup.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<TadoWebView>().first()
        // Takes the object registered under the JavaScript name webToMobile, which the page's
        // scripts call.
        val page = shadowOf(webView).getJavascriptInterface("webToMobile") as TadoWebView.TadoWebViewJsInterface
        fromPage { page.postMessage("""{"name":"deviceSelected","payload":{"mobileDeviceId":11,"name":"Anna's phone"}}""") }
        fromPage { page.postMessage("""{"name":"closeWindow","payload":{"navigate":{"screen":"HOME"}}}""") }
        // After the page reports the chosen device and asks to close towards HOME, the next
        // started activity must be HomeActivity.
        assertEquals(HomeActivity::class.java.name, awaitStarted().component?.className)
    }

    /** The next activity the app starts, while its background work (sign-in, home details) runs. */
    private fun awaitStarted(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Polls for up to 60 seconds. Each round lets 50 ms of main-looper time pass, checks the
        // queue, then sleeps 25 ms so background threads get a turn.
        val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no activity was started")
    }

    /** The page calls the bridge on a thread of its own, as a WebView does, while the main thread runs. */
    private fun fromPage(call: () -> Unit) {
        val page = Thread(call).apply { start() }
        while (page.isAlive) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Each join waits at most 20 ms, so the main looper keeps running in between. If the
            // bridge call waits on work it posted to the main thread, a plain join would never
            // return.
            page.join(20)
        }
    }
}
