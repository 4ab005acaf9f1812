/*
 * Sends each change of a SearchView's typed text straight to a QueryViewModel, so results follow
 * every keystroke.
 */
package com.cynotor.common.ui.databinding

import androidx.appcompat.widget.SearchView
import androidx.databinding.BindingAdapter
import com.cynotor.common.ui.viewmodel.QueryViewModel

@BindingAdapter("query")
fun SearchView.query(vm: QueryViewModel<String>) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning false leaves submit to SearchView's default handling.
        override fun onQueryTextSubmit(query: String): Boolean = false

        override fun onQueryTextChange(newText: String): Boolean {
            vm.query(newText)
            return true
        }
    })
}
