/*
 * Hosts the home area settings screen by titling the action bar and placing
 * HomeAreaPreferenceFragment as the entire content. A save action is shown or hidden according to
 * the shared view model's saveEnabled value. Each change to that value invalidates the menu, so
 * onCreateOptionsMenu runs again and rereads it. Tapping save goes to the view model, and tapping
 * up goes to the back handler.
 */
package com.cynotor.location.geofencing.homearea.preferences.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cynotor.R
import com.cynotor.location.geofencing.homearea.preferences.viewmodel.HomeAreaPreferenceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeAreaPreferenceActivity : AppCompatActivity() {

    /**
     * This view model is scoped to the activity, and the fragment gets the same instance through
     * activityViewModel.
     */
    internal val viewModel: HomeAreaPreferenceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.run {
            title = getString(R.string.settings_locationBasedControl_homeArea_title)
            setDisplayHomeAsUpEnabled(true)
        }

        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, HomeAreaPreferenceFragment.newInstance())
            .commit()

        observeMenuState()
    }

    private fun observeMenuState() {
        viewModel.saveEnabled.observe(this, Observer { refreshOptionsMenu(it) })
    }

    private fun refreshOptionsMenu(enableSave: Boolean?) {
        // The value passed in is not used, because the rebuilt menu reads saveEnabled directly.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action_save_legacy, menu)
        val item = menu.findItem(R.id.action_save)
        // The save item stays hidden until saveEnabled has been set.
        item.isVisible = viewModel.saveEnabled.value ?: false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_save -> {
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
