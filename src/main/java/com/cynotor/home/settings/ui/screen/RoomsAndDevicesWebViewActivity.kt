package com.cynotor.home.settings.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts a [RoomsAndDevicesWebViewFragment] as its whole content,
 * handing the intent extras over to it.
 */
internal class RoomsAndDevicesWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment goes straight into android.R.id.content, so the activity needs no layout of
        // its own.
        supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                RoomsAndDevicesWebViewFragment().also { it.arguments = intent.extras },
                "RoomsAndDevicesWebViewFragmentTag"
            )
            .commit()
    }
}
