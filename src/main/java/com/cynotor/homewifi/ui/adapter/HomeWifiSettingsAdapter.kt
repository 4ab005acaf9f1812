/*
 * Shows the home Wi-Fi settings screen as one list with three row kinds: a detection toggle,
 * section titles and Wi-Fi entries. Rows arrive through submitRows or through onChanged when the
 * adapter observes a LiveData, and applyDiff turns each new list into item-level change
 * notifications. Each row's type picks a view type, onCreateViewHolder inflates the matching
 * data-binding layout, and onBindViewHolder pushes the row's values into the holder. The toggle
 * and entry holders report user actions through a callback that sets _onHomeWifiSettingEvent.
 */
package com.cynotor.homewifi.ui.adapter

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
import com.cynotor.databinding.ItemHomeWifiDetectionSettingBinding
import com.cynotor.databinding.ItemHomeWifiSectionTitleBinding
import com.cynotor.databinding.ItemWifiEntryBinding
import com.cynotor.homewifi.ui.adapter.model.HomeWifiDetectionSettingItemModel
import com.cynotor.homewifi.ui.adapter.model.HomeWifiSectionTitleItemModel
import com.cynotor.homewifi.ui.adapter.model.HomeWifiSettingsEvent
import com.cynotor.homewifi.ui.adapter.model.HomeWifiSettingsRow
import com.cynotor.homewifi.ui.adapter.model.HomeWifiSettingsRowType
import com.cynotor.homewifi.ui.adapter.model.WifiEntryItemModel
import com.cynotor.homewifi.ui.adapter.viewholder.HomeWifiDetectionSettingItemViewHolder
import com.cynotor.homewifi.ui.adapter.viewholder.HomeWifiSectionTitleViewHolder
import com.cynotor.homewifi.ui.adapter.viewholder.WifiEntryItemViewHolder

class HomeWifiSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Observer<List<HomeWifiSettingsRow>> {

    /**
     * Every position-based method indexes into this list, so it must match what the RecyclerView
     * was last notified about.
     */
    private lateinit var data: List<HomeWifiSettingsRow>
    private lateinit var lifecycleOwner: LifecycleOwner

    private lateinit var _onHomeWifiSettingEvent: MutableLiveData<HomeWifiSettingsEvent>
    private lateinit var onHomeWifiSettingEvent: LiveData<HomeWifiSettingsEvent>

    private fun applyDiff(newItems: List<HomeWifiSettingsRow>) {
        // The diff matches old and new rows by id before data is replaced; for example, old [A, B]
        // and new [A, C, B] yield one insertion at position 1.
        val homeWifiDiffCallback = HomeWifiSettingsRowsDiffCallback(data, newItems);
        val diffResult = DiffUtil.calculateDiff(homeWifiDiffCallback)
        // Assigned before dispatching, so binds triggered by the notifications read the new rows.
        data = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    fun submitRows(newData: List<HomeWifiSettingsRow>) {
        applyDiff(newData)
    }

    override fun onChanged(t: List<HomeWifiSettingsRow>) {
        submitRows(t)
    }

    // region: adapter methods
    override fun getItemCount(): Int = data.size

    /**
     * The row id's hashCode is widened to Long, so equal ids always give equal item ids.
     */
    override fun getItemId(position: Int): Long = data[position].id.hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        return when (data[position].type) {
            HomeWifiSettingsRowType.HOME_WIFI_DETECTION_SETTING -> HOME_WIFI_DETECTION_SETTING_VIEW_TYPE
            HomeWifiSettingsRowType.HOME_WIFI_SECTION_TITLE -> HOME_WIFI_SECTION_TITLE_VIEW_TYPE
            HomeWifiSettingsRowType.WIFI_ENTRY -> WIFI_ENTRY_VIEW_TYPE
        }
    }

    /**
     * Each branch casts the row with as?, so a row whose model does not fit its holder leaves that
     * holder showing its previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        when (holder) {
            is HomeWifiDetectionSettingItemViewHolder -> (item as? HomeWifiDetectionSettingItemModel)?.let { homeWifiDetectionSettingItem ->
                holder.setHomeWifiDetectionEnabled(homeWifiDetectionSettingItem.homeWifiDetectionEnabled)
            }

            is HomeWifiSectionTitleViewHolder -> (item as? HomeWifiSectionTitleItemModel)?.let { homeWifiSectionTitleItem ->
                holder.setSectionTitleResId(homeWifiSectionTitleItem.sectionTitleResId)
            }

            is WifiEntryItemViewHolder -> (item as? WifiEntryItemModel)?.let { wifiEntryItem ->
                holder.bindWifiEntry(wifiEntryItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HOME_WIFI_DETECTION_SETTING_VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemHomeWifiDetectionSettingBinding>(LayoutInflater.from(parent.context), R.layout.item_home_wifi_detection_setting, parent, false).apply {
                    // With the adapter's lifecycle owner, the layout's LiveData-backed expressions
                    // refresh while that owner is active.
                    lifecycleOwner = this@HomeWifiSettingsAdapter.lifecycleOwner
                }
                // Events are assigned to value, which LiveData requires on the main thread, the
                // thread RecyclerView calls listeners on.
                HomeWifiDetectionSettingItemViewHolder(binding) { event -> _onHomeWifiSettingEvent.value = event }
            }

            WIFI_ENTRY_VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ItemWifiEntryBinding>(LayoutInflater.from(parent.context), R.layout.item_wifi_entry, parent, false).apply {
                    lifecycleOwner = this@HomeWifiSettingsAdapter.lifecycleOwner
                }
                WifiEntryItemViewHolder(binding.root) { event ->
                    _onHomeWifiSettingEvent.value = event
                }.apply {
                    // The layout's variable is the holder itself, so the view reads the holder's
                    // LiveData rather than the row model.
                    binding.setViewHolder(this)
                }
            }

            // any other view type is shown as a section title
            else -> {
                val binding = DataBindingUtil.inflate<ItemHomeWifiSectionTitleBinding>(LayoutInflater.from(parent.context), R.layout.item_home_wifi_section_title, parent, false).apply {
                    lifecycleOwner = this@HomeWifiSettingsAdapter.lifecycleOwner
                }
                HomeWifiSectionTitleViewHolder(binding.root).apply {
                    binding.setViewHolder(this)
                }
            }
        }
    }
    // endregion

    // region: util
    class HomeWifiSettingsRowsDiffCallback(private val oldList: List<HomeWifiSettingsRow>?, private val newList: List<HomeWifiSettingsRow>?) : DiffUtil.Callback() {

        /**
         * A null list counts as empty, so diffing from or to null reports only insertions or
         * removals.
         */
        override fun getOldListSize(): Int = oldList?.size ?: 0

        override fun getNewListSize(): Int = newList?.size ?: 0

        /**
         * Rows are the same item when their ids are equal; a position outside a list yields a null
         * id.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList?.getOrNull(oldItemPosition)?.id
            val newItem = newList?.getOrNull(newItemPosition)?.id
            return oldItem == newItem
        }

        /**
         * Relies on the rows' equals, so only rows whose values changed are rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList?.getOrNull(oldItemPosition)
            val newItem = newList?.getOrNull(newItemPosition)
            return oldItem == newItem
        }
    }
    // endregion
}

/**
 * Values returned by getItemViewType; each row type needs its own number.
 */
private const val HOME_WIFI_DETECTION_SETTING_VIEW_TYPE = 0

/**
 * onCreateViewHolder reaches section titles only through its else branch, not by matching this
 * value.
 */
private const val HOME_WIFI_SECTION_TITLE_VIEW_TYPE = 1

private const val WIFI_ENTRY_VIEW_TYPE = 2
