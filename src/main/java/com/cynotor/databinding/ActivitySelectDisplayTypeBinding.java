/*
 * Holds typed references to the display-type selection screen's views, including its title and
 * title bar include bindings, under a ScrollView root.
 */
package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectDisplayTypeBinding implements ViewBinding {

    private ScrollView rootView;

    public TitleTemplateBinding title;

    public TitleBarTemplateBinding titleBar;

    public TextView titleTemplateTextview;

    @Override // viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }
}
