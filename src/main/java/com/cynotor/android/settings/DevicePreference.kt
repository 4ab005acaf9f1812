/*
 * A settings preference that fills its description TextView with text built from its device entity
 * on each bind.
 */
package com.cynotor.android.settings

import android.content.Context
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.cynotor.R
import com.cynotor.android.utils.ResourceFactory
import com.cynotor.common.data.api.model.device.DeviceEntity

class DevicePreference : Preference {

    private var device: DeviceEntity? = null

    protected constructor(context: Context) : super(context)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast is nullable, so a layout without the description view leaves the text unset
        // instead of throwing.
        val viewHolder = holder.findViewById(R.id.device_preference_description) as TextView?
        viewHolder?.text = ResourceFactory.getDescription(device)
    }
}
