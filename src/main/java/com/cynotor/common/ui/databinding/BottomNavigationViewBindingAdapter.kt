/*
 * Lets a layout bind a lambda to item selection on a BottomNavigationView; each selected item's id
 * goes to the lambda.
 */
package com.cynotor.common.ui.databinding

import android.view.MenuItem
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationViewBindingAdapter {
    @JvmStatic
    @BindingAdapter("onNavigationItemSelected")
    fun bindNavigationCallback(view: BottomNavigationView, callback: (Int) -> Boolean) {
        view.setOnNavigationItemSelectedListener {
            dispatchNavigationItem(callback, it)
        }
    }

    /**
     * The lambda's Boolean result is returned to the listener as its own result.
     */
    @JvmStatic
    fun dispatchNavigationItem(callback: (Int) -> Boolean, item: MenuItem) =
        callback.invoke(item.itemId)
}
