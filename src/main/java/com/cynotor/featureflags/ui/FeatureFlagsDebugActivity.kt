/*
 * Debug activity that shows the flag-override preference screen, with an action bar up arrow that
 * behaves like the back button.
 */
package com.cynotor.featureflags.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

internal class FeatureFlagsDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActionBarAndFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow arrives as android.R.id.home and goes to back navigation. The event is
        // still passed on to super afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setUpActionBarAndFragment() {
        supportActionBar?.apply {
            title = "Feature Flags Override"
            setDisplayHomeAsUpEnabled(true)
        }
        // The fragment fills the activity's root content view, so no layout is inflated. Using
        // replace means a restored fragment is swapped out rather than stacked on top.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, FeatureFlagsPreferenceFragment())
            .commit()
    }
}
