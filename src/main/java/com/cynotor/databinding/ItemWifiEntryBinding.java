/*
 * Declares an abstract binding for a Wi-Fi entry row. It holds final references to the container,
 * the add and remove buttons, the icon, the name and BSSID text views, a barrier, an info
 * container and a divider frame. The bottom divider is an included layout, so it is held as a
 * DividerCommonBinding rather than a plain view. Subclasses implement setViewHolder, which stores
 * a WifiEntryItemViewHolder in mViewHolder for both the binding expressions and the click
 * callbacks.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cynotor.homewifi.ui.adapter.viewholder.WifiEntryItemViewHolder;

public abstract class ItemWifiEntryBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Barrier brBottomBarrier;
    public final Button btnAddHomeWifi;
    public final Button btnRemoveHomeWifi;
    public final androidx.constraintlayout.widget.ConstraintLayout clItemHomeWifiContainer;
    public final FrameLayout flAddRemoveHomeWifiBtnContainer;
    public final FrameLayout flBottomDividerContainer;
    public final AppCompatImageView ivWifiIcon;
    /**
     * May be null, because the implementation binds it only when the included view was found.
     */
    public final DividerCommonBinding layoutDividerBottom;
    public final LinearLayout llWifiInfoContainer;
    public final TextView tvWifiBssid;
    public final TextView tvWifiName;

    /**
     * Null until setViewHolder is called, so readers must check for null.
     */
    protected WifiEntryItemViewHolder mViewHolder;

    public ItemWifiEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier brBottomBarrier
        , Button btnAddHomeWifi
        , Button btnRemoveHomeWifi
        , androidx.constraintlayout.widget.ConstraintLayout clItemHomeWifiContainer
        , FrameLayout flAddRemoveHomeWifiBtnContainer
        , FrameLayout flBottomDividerContainer
        , AppCompatImageView ivWifiIcon
        , DividerCommonBinding layoutDividerBottom
        , LinearLayout llWifiInfoContainer
        , TextView tvWifiBssid
        , TextView tvWifiName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brBottomBarrier = brBottomBarrier;
        this.btnAddHomeWifi = btnAddHomeWifi;
        this.btnRemoveHomeWifi = btnRemoveHomeWifi;
        this.clItemHomeWifiContainer = clItemHomeWifiContainer;
        this.flAddRemoveHomeWifiBtnContainer = flAddRemoveHomeWifiBtnContainer;
        this.flBottomDividerContainer = flBottomDividerContainer;
        this.ivWifiIcon = ivWifiIcon;
        this.layoutDividerBottom = layoutDividerBottom;
        this.llWifiInfoContainer = llWifiInfoContainer;
        this.tvWifiBssid = tvWifiBssid;
        this.tvWifiName = tvWifiName;
    }

    public abstract void setViewHolder(WifiEntryItemViewHolder ViewHolder);
}
