/*
 * Shows the thread debug fragment across the whole screen with its back button enabled, and treats
 * the toolbar home button as a normal back press.
 */
package com.cynotor.android.threadDebug.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

class ThreadDebugActivity : AppCompatActivity() {
    override fun onCreate(bundle: Bundle?): Unit {
        super.onCreate(bundle)
        // The fragment replaces the content view directly, so the activity needs no layout of its
        // own.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ThreadDebugFragment.newInstance(true), "thread-debug-fragment")
            .commit()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
