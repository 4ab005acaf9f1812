package com.cynotor.common.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cynotor.webview.ui.AbstractTadoWebViewFragment

fun pauseIfWebView(fragment: Fragment) {
    if (fragment is AbstractTadoWebViewFragment) {
        fragment.pauseWebView()
    }
}

fun resumeIfWebView(fragment: Fragment) {
    if (fragment is AbstractTadoWebViewFragment) {
        fragment.resumeWebView()
    }
}

/**
 * Switches between fragments by hiding/showing them instead of adding/replacing.
 * Creates a fragment instance using the given lambda if necessary to do so.
 *
 * If the fragment is already being shown, nothing will happen!
 *
 * @param containerId View ID for fragments contents
 * @param tag Fragment tag that should be used
 * @param createFragment Lambda for creating the Fragment when it's not in the stack
 */
fun FragmentManager.navigateToFragment(
    @IdRes containerId: Int,
    tag: String,
    createFragment: () -> Fragment
): Fragment {

    val existingFragment = findFragmentByTag(tag)
    val destinationFragment = if (existingFragment == null) {
        //create new fragment instance if we can't find one currently
        createFragment().also {
            // commitNow is synchronous, so the new fragment is already in fragments for the
            // identity check below.
            beginTransaction().add(containerId, it, tag).commitNow()
        }
    } else {
        // destination is already shown, we don't want fragment state to reset.
        if (existingFragment.isVisible) return existingFragment

        //destination is a web fragment, resume its webview
        resumeIfWebView(existingFragment)

        beginTransaction().show(existingFragment).commitNow()
        existingFragment
    }

    // Hides every other visible fragment in this manager, whatever its container.
    fragments
        //filter fragments for views that are currently visible which we don't want
        .filter { it.isVisible && it !== destinationFragment }
        .forEach { fragment ->
            pauseIfWebView(fragment)

            // Each hide commits immediately in its own transaction, after any web view is paused.
            beginTransaction().hide(fragment).commitNow()
        }

    return destinationFragment
}
