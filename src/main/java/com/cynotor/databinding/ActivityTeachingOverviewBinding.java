/*
 * Holds typed references to the teaching overview screen: an image include, a text view, and the
 * title and title bar include bindings, under a ScrollView root.
 */
package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityTeachingOverviewBinding implements ViewBinding {

    public ImageTemplateSingleNomarginBinding image;

    private ScrollView rootView;

    public TextView textview;

    public TitleTemplateBinding title;

    public TitleBarTemplateBinding titleBar;

    @Override // viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }
}
