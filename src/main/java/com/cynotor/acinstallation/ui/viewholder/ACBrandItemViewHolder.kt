/*
 * Backs one row of a brand list: the bound brand is held in LiveData, and a click turns it into a
 * BrandClickedEvent passed to the callback given at construction.
 */
package com.cynotor.acinstallation.ui.viewholder

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.common.domain.model.Event

class ACBrandItemViewHolder(
    view: View,
    private val onBrandClickedEvent: (BrandClickedEvent) -> Unit
) : RecyclerView.ViewHolder(view) {
    data class BrandClickedEvent(val brand: BrandModel) : Event()

    private val _acBrand = MutableLiveData<BrandModel>()
    val acBrand: LiveData<BrandModel> = _acBrand

    /**
     * Does nothing until setBrand has stored a brand, so a click on an unbound row raises no
     * event.
     */
    fun onBrandClicked() {
        _acBrand.value?.let { brand -> onBrandClickedEvent(BrandClickedEvent(brand)) }
    }

    internal fun setBrand(brand: BrandModel) {
        _acBrand.value = brand
    }
}
