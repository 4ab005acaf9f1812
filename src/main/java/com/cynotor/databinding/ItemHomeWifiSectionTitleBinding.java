/*
 * Declares an abstract binding for a section title row. It holds one title text view fixed at
 * construction and a HomeWifiSectionTitleViewHolder variable, whose setter subclasses implement.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynotor.homewifi.ui.adapter.viewholder.HomeWifiSectionTitleViewHolder;

public abstract class ItemHomeWifiSectionTitleBinding extends ViewDataBinding {

    public final TextView tvHomeWifiSectionTitle;

    protected HomeWifiSectionTitleViewHolder mViewHolder;

    public ItemHomeWifiSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvHomeWifiSectionTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHomeWifiSectionTitle = tvHomeWifiSectionTitle;
    }

    public abstract void setViewHolder(HomeWifiSectionTitleViewHolder ViewHolder);
}
