/*
 * Holds typed references to the teaching runs overview screen: a ListView plus the title and title
 * bar include bindings, under a RelativeLayout root.
 */
package com.cynotor.databinding;

import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityTeachingRunsOverviewBinding implements ViewBinding {

    public ListView listView;

    private RelativeLayout rootView;

    public TitleTemplateBinding title;

    public TitleBarTemplateBinding titleBar;

    @Override // viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
