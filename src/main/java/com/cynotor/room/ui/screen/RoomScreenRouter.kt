/*
 * Navigation contract implemented by RoomActivity and RoomDialogFragment. replaceFragment returns
 * an uncommitted transaction that is added to the back stack by default.
 */
package com.cynotor.room.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

interface RoomScreenRouter {
    fun replaceFragment(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean = true,
    ): FragmentTransaction
    fun popBackStack()
    fun close()
}
