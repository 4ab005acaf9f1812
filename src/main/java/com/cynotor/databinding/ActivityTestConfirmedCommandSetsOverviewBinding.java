/*
 * Declares typed references, on top of the data-binding base class, to an image, a description, a
 * proceed button, a ConstraintLayout, a title TextView and an included title bar, and leaves
 * finding them to a subclass.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestConfirmedCommandSetsOverviewBinding extends ViewDataBinding {

    public final ImageView centerImage;

    public final TextView description;

    public final Button proceedButton;

    public final ConstraintLayout root;

    public final TitleBarTemplateBinding titleBar;

    public final TextView titleTextview;

    /**
     * root1 goes into the root field because the root parameter is the layout root handed to the
     * base class. The two arguments need not be the same view.
     */
    public ActivityTestConfirmedCommandSetsOverviewBinding(Object data, View root, int index, ImageView centerImage,
            TextView description, Button proceedButton, ConstraintLayout root1, TitleBarTemplateBinding titleBar,
            TextView titleTextview) {
        super(data, root, index);
        this.centerImage = centerImage;
        this.description = description;
        this.proceedButton = proceedButton;
        this.root = root1;
        this.titleBar = titleBar;
        this.titleTextview = titleTextview;
    }

}
