/*
 * Shows the AC brand list in a RecyclerView and reports taps through LiveData. As an Observer of
 * List<BrandModel>, it diffs each new list against the current one with DiffUtil, so only changed
 * rows are notified. Items match by id and count as unchanged when they are equal. Each view
 * holder is inflated through data binding with the given lifecycle owner and calls back
 * onBrandClicked, which republishes the tap on onBrandClickedEvent.
 */
package com.cynotor.acinstallation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cynotor.R
import com.cynotor.acinstallation.data.model.BrandModel
import com.cynotor.acinstallation.ui.viewholder.ACBrandItemViewHolder
import com.cynotor.acinstallation.ui.viewholder.ACBrandItemViewHolder.BrandClickedEvent
import com.cynotor.databinding.ItemAcBrandBinding

class ACBrandsListAdapter(
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<ACBrandItemViewHolder>(),
    Observer<List<BrandModel>> {

    private var data = emptyList<BrandModel>()
    /**
     * Being LiveData, it keeps the last click, so an observer attached later receives that event
     * again.
     */
    private val _onBrandClickedEvent = MutableLiveData<BrandClickedEvent>()
    val onBrandClickedEvent: LiveData<BrandClickedEvent> = _onBrandClickedEvent

    private fun onBrandClicked(event: BrandClickedEvent) {
        _onBrandClickedEvent.value = event
    }

    override fun onBindViewHolder(holder: ACBrandItemViewHolder, position: Int) {
        holder.setBrand(data[position])
    }

    override fun getItemId(position: Int): Long {
        // Id comes from the hash of the brand id, or 0 when the id is null. RecyclerView only
        // consults this when hasStableIds is set.
        return data[position].id?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ACBrandItemViewHolder {
        val binding: ItemAcBrandBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_ac_brand,
                parent,
                false
            )
        binding.lifecycleOwner = lifecycleOwner
        return ACBrandItemViewHolder(binding.root, ::onBrandClicked)
            .also {
                binding.setViewHolder(it)
            }
    }

    class BrandsListDiffCallback(private var old: List<BrandModel>?,
                                 private var new: List<BrandModel>?
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
           // Null lists or out-of-range positions give null, and two null ids compare equal, so
           // brands without an id count as the same item.
           val old = old?.getOrNull(oldItemPosition)?.id
            val new = new?.getOrNull(newItemPosition)?.id

            return old == new
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = old?.getOrNull(oldItemPosition)
            val new = new?.getOrNull(newItemPosition)

            // Relies on BrandModel's equals to decide whether a row needs rebinding.
            return old == new
        }

        override fun getNewListSize(): Int = new?.size ?: 0

        override fun getOldListSize(): Int = old?.size ?: 0
    }

    fun updateData(value: List<BrandModel>) {
        // The diff must be computed before data is replaced, and data must be swapped before
        // dispatching. The dispatched notifications make the adapter read rows from the new list.
        val brandsListDiffCallback = BrandsListDiffCallback(data, value)
        val diffResult = DiffUtil.calculateDiff(brandsListDiffCallback)
        data = value
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onChanged(newData: List<BrandModel>) {
        updateData(newData)
    }
}
