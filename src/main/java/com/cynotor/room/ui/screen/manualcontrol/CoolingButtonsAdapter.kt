/*
 * Feeds a list of CoolingButtonModel into a RecyclerView of CoolingControlButton views. It is also
 * a LiveData Observer, so each emitted list goes through updateButtons. That method diffs the old
 * list against the new one with the nested callback, swaps the stored list and sends only the
 * resulting change notifications. The stored list is the only state, and the diff must be computed
 * before that list is replaced.
 */
package com.cynotor.room.ui.screen.manualcontrol

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cynotor.common.ui.customviews.CoolingControlButton
import com.cynotor.room.data.model.CoolingButtonModel

class CoolingButtonsAdapter : RecyclerView.Adapter<CoolingButtonViewHolder>(), Observer<List<CoolingButtonModel>> {

    /**
     * Replaced as a whole by updateButtons and never changed in place. It starts empty, so the
     * first update reports every button as inserted.
     */
    private var buttonsList = listOf<CoolingButtonModel>()

    override fun onBindViewHolder(holder: CoolingButtonViewHolder, position: Int) {
        holder.bind(buttonsList[position])
    }

    override fun onChanged(coolingButtonsList: List<CoolingButtonModel>) {
        updateButtons(coolingButtonsList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CoolingButtonViewHolder {
        // Built in code with a null attribute set. viewType is ignored, so every row gets the same
        // kind of view.
        return CoolingButtonViewHolder(
            CoolingControlButton(parent.context, null),
        )
    }

    override fun getItemCount(): Int = buttonsList.size

    fun updateButtons(newButtonsList: List<CoolingButtonModel>) {
        // calculateDiff runs synchronously on the calling thread, which for LiveData observers is
        // the main thread.
        val diffCallback = CoolingButtonsDiffCallback(buttonsList, newButtonsList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Must be assigned before dispatching, because the notifications make RecyclerView call
        // getItemCount and onBindViewHolder against the new list.
        buttonsList = newButtonsList
        diffResult.dispatchUpdatesTo(this)
    }

    class CoolingButtonsDiffCallback(
        private val oldButtons: List<CoolingButtonModel>,
        private val newButtons: List<CoolingButtonModel>,
    ) : DiffUtil.Callback() {

        /**
         * Only these five fields count. A change in any other model field does not cause a rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldButtons[oldItemPosition].mainIconId == newButtons[newItemPosition].mainIconId &&
                    oldButtons[oldItemPosition].bottomIconId == newButtons[newItemPosition].bottomIconId &&
                    oldButtons[oldItemPosition].bottomIconLevel == newButtons[newItemPosition].bottomIconLevel &&
                    oldButtons[oldItemPosition].bottomLabel == newButtons[newItemPosition].bottomLabel &&
                    oldButtons[oldItemPosition].isEnabled == newButtons[newItemPosition].isEnabled
        }

        /**
         * Because identity is the runtime class alone, a change of class at one position is
         * reported as a removal plus an insertion, not a content change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compares the two items by their runtime classes.
            return oldButtons[oldItemPosition]::class == newButtons[newItemPosition]::class
        }

        override fun getOldListSize() = oldButtons.size

        override fun getNewListSize() = newButtons.size
    }
}
