/*
 * Wraps one CoolingControlButton as a RecyclerView row. bind converts a CoolingButtonModel into
 * the button's content and sets it, and the holder keeps no other state.
 */
package com.cynotor.room.ui.screen.manualcontrol

import androidx.recyclerview.widget.RecyclerView
import com.cynotor.common.ui.customviews.CoolingControlButton
import com.cynotor.room.data.model.CoolingButtonModel
import com.cynotor.room.data.model.toControlButtonContent

class CoolingButtonViewHolder(private val buttonView: CoolingControlButton) :
    RecyclerView.ViewHolder(buttonView) {

    fun bind(coolingButtonModel: CoolingButtonModel) {
        buttonView.setContent(coolingButtonModel.toControlButtonContent())
    }
}
