/*
 * Gives subclasses one hook, createContentFragment, whose fragment is placed into the activity's
 * content container during onCreate.
 */
package com.cynotor.billing.autoassist.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN

/**
 * Reusable activity to handle Fragment, showing a carousel
 */
abstract class GenericCarouselActivity : AppCompatActivity() {

    abstract fun createContentFragment() : Fragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including re-creation from saved state, so a fresh fragment
        // replaces any restored one.
        replaceContentFragment(
            createContentFragment()
        )
    }

    fun replaceContentFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        val transaction = supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .setTransition(TRANSIT_FRAGMENT_OPEN)
        // Without a back stack entry, back press leaves the activity instead of restoring the
        // replaced fragment.
        if (addToBackStack)
            transaction.addToBackStack(null)
        transaction.commit()
    }
}
