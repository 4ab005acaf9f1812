/*
 * Base binding for a brand list row with a container and a name text view. The view holder given
 * to setViewHolder is kept in mViewHolder, which ItemAcBrandBindingImpl reads when binding and
 * when a click arrives.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.ui.viewholder.ACBrandItemViewHolder;

public abstract class ItemAcBrandBinding extends ViewDataBinding {
    public final LinearLayout llItemAcBrandContainer;

    public final TextView tvAcBrandName;

    protected ACBrandItemViewHolder mViewHolder;

    public ItemAcBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llItemAcBrandContainer,
            TextView tvAcBrandName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemAcBrandContainer = llItemAcBrandContainer;
        this.tvAcBrandName = tvAcBrandName;
    }

    public abstract void setViewHolder(ACBrandItemViewHolder viewHolder);
}
