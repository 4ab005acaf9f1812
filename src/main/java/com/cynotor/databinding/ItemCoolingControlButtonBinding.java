/*
 * Holds four views of a cooling control button item layout as final fields: a container, a main
 * icon, and a bottom icon and label. It declares no variables or setters, so this class binds no
 * data itself.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCoolingControlButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coolingControlBottomOptionalIcon;
    @NonNull
    public final TextView coolingControlBottomOptionalLabel;
    @NonNull
    public final ImageView coolingControlMainIcon;
    @NonNull
    public final ConstraintLayout manualControlButton;

    public ItemCoolingControlButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coolingControlBottomOptionalIcon
        , android.widget.TextView coolingControlBottomOptionalLabel
        , android.widget.ImageView coolingControlMainIcon
        , androidx.constraintlayout.widget.ConstraintLayout manualControlButton
        ) {
        // _localFieldCount goes to ViewDataBinding as the number of observer slots. The four views
        // are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
                this.coolingControlBottomOptionalIcon = coolingControlBottomOptionalIcon;
                this.coolingControlBottomOptionalLabel = coolingControlBottomOptionalLabel;
                this.coolingControlMainIcon = coolingControlMainIcon;
                this.manualControlButton = manualControlButton;
    }

}
