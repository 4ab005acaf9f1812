package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * All fields start null. Only rootView is private.
 */
public final class WifiListItemBinding implements ViewBinding {
    public ImageView padlock;
    private LinearLayout rootView;
    public TextView wifiListItemText;
    public ImageView wifiSymbol;
}
