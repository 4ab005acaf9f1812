/*
 * Hosts a room screen full screen. onCreate reads the room id, the transition flag and the
 * smart-schedule flag from the intent and puts a RoomFragment into the window content. If no id is
 * given, the activity finishes at once. As the RoomScreenRouter, it lets hosted fragments swap
 * content, pop the back stack or close the activity. Back presses pop the fragment stack first and
 * fall through to the activity only when that stack is empty.
 */
package com.cynotor.room.ui.screen

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.cynotor.common.util.TransparentNavigationBarOnDarkBg
import com.cynotor.common.util.TransparentStatusBarOnDarkBg
import com.cynotor.common.util.applySystemBarStyles

private const val ROOM_FRAGMENT_TAG = "room"

class RoomActivity : AppCompatActivity(), RoomScreenRouter {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        val roomId = intent.getIntExtra("room", -1)
        // The entry animation runs only on first creation. When the activity is recreated with
        // saved state, it stays off even if the intent asked for it.
        val animate =
            if (savedInstanceState != null) false else intent.getBooleanExtra(
                "transition",
                false
            )
        val openSmartSchedule =
            intent.getBooleanExtra("open_smart_schedule", false)
        if (roomId != -1) {
            replaceFragment(
                fragment = RoomFragment.newInstance(roomId, animate, openSmartSchedule),
                tag = ROOM_FRAGMENT_TAG,
                addToBackStack = false,
            ).commit()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the transparent dark-background bar styles are
        // set again each time the screen comes back.
        applySystemBarStyles(
            TransparentStatusBarOnDarkBg,
            TransparentNavigationBarOnDarkBg
        )
    }

    /**
     * Returns the transaction uncommitted, and callers must call commit. Here the fragment fills
     * android.R.id.content, so it replaces the whole window content.
     */
    override fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean): FragmentTransaction {
        val ft = supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
        if (addToBackStack) {
            ft.addToBackStack(null)
        }
        return ft
    }

    override fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    override fun close() {
        // Plays any return transition before finishing, unlike a plain finish.
        finishAfterTransition()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
            (supportFragmentManager.findFragmentByTag(ROOM_FRAGMENT_TAG) as RoomFragment?)?.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}
