/*
 * Holds a section title's resource id in LiveData. The adapter fills it on bind, and the layout
 * reads it through getSectionTitleResId.
 */
package com.cynotor.homewifi.ui.adapter.viewholder

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

class HomeWifiSectionTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val _sectionTitleResId = MutableLiveData<Int>()
    private val sectionTitleResId: LiveData<Int> = _sectionTitleResId

    fun getSectionTitleResId(): LiveData<Int> = sectionTitleResId

    fun setSectionTitleResId(sectionTitleResId: Int) {
        _sectionTitleResId.value = sectionTitleResId
    }
}
