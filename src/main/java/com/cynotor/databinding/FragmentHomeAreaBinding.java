/*
 * Holds the views of the home-area layout and a bindable HomeAreaPreferenceViewModel, which a
 * concrete subclass binds to those views through setViewModel. inflate and inflateWithComponent
 * inflate R.layout.fragment_home_area through ViewDataBinding.inflateInternal and cast the result
 * to this type. The constructor only stores the view references it is given.
 */
package com.cynotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cynotor.R;
import com.cynotor.android.views.progressbar.ProgressBarComponent;
import com.cynotor.location.geofencing.homearea.preferences.ui.HomeFenceOverlayView;
import com.cynotor.location.geofencing.homearea.preferences.viewmodel.HomeAreaPreferenceViewModel;

public abstract class FragmentHomeAreaBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton bla1;
    @NonNull
    public final LinearLayout bottomArea;
    @NonNull
    public final FloatingActionButton buttonResetFence;
    @NonNull
    public final FrameLayout map;
    @NonNull
    public final HomeFenceOverlayView overlay;
    @NonNull
    public final ProgressBarComponent progressBar;
    @NonNull
    public final TextView textDistanceSummary;
    @NonNull
    public final TextView textDistanceTitle;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel, so it is null until a
     * view model is set.
     */
    @Bindable
    protected HomeAreaPreferenceViewModel mViewModel;

    public FragmentHomeAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton bla1
        , LinearLayout bottomArea
        , FloatingActionButton buttonResetFence
        , FrameLayout map
        , HomeFenceOverlayView overlay
        , ProgressBarComponent progressBar
        , TextView textDistanceSummary
        , TextView textDistanceTitle
    ) {
        // _localFieldCount goes straight to the base class, which sizes its observable-field slots
        // by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bla1 = bla1;
        this.bottomArea = bottomArea;
        this.buttonResetFence = buttonResetFence;
        this.map = map;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.textDistanceSummary = textDistanceSummary;
        this.textDistanceTitle = textDistanceTitle;
    }
    public abstract void setViewModel(@Nullable com.cynotor.location.geofencing.homearea.preferences.viewmodel.HomeAreaPreferenceViewModel ViewModel);

    @Nullable
    public HomeAreaPreferenceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Equivalent to inflateWithComponent with a null component; attachToRoot decides whether the
     * inflated layout is added to root.
     */
    @NonNull
    public static FragmentHomeAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentHomeAreaBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding registered for it; the cast
        // holds as long as fragment_home_area maps to this binding type.
        return (FragmentHomeAreaBinding)ViewDataBinding.<FragmentHomeAreaBinding>inflateInternal(inflater,
                R.layout.fragment_home_area, root, attachToRoot, bindingComponent);
    }

}
