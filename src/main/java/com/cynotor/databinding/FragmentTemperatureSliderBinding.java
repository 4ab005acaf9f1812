/*
 * Declares the temperature slider screen's view fields and its two variables, a transition name
 * and a TemperatureSliderFragmentViewModel, for an implementation to fill. The static bind methods
 * attach an existing view tree inflated from fragment_temperature_slider to a binding of this
 * type.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotor.R;
import com.cynotor.common.ui.customviews.TadoCustomFontTextView;
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel;
import com.cynotor.widgets.sliders.SliderView;

/**
 * The Temperature slide bindings base.
 */
public abstract class FragmentTemperatureSliderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView acButtonControlsList;

    @NonNull
    public final TextView acModeLabel;

    @NonNull
    public final ImageButton confirm;

    @NonNull
    public final TadoCustomFontTextView currentSetpoint;

    @NonNull
    public final SliderView currentSettingsArea;

    @NonNull
    public final ImageButton leftArrow;

    @NonNull
    public final TextView offLabel;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Set by setTransitionName in the implementation and applied to the root view on the next bind
     * pass.
     */
    @Nullable
    protected String mTransitionName;
    /**
     * Set by setViewModel; may be null, in which case every view-model-derived value falls back to
     * its default.
     */
    @Nullable
    protected TemperatureSliderFragmentViewModel mViewModel;

    /**
     * The nine view arguments are stored once in final fields; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public FragmentTemperatureSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView acButtonControlsList, TextView acModeLabel, ImageButton confirm, TadoCustomFontTextView currentSetpoint, SliderView currentSettingsArea, ImageButton leftArrow, TextView offLabel, ConstraintLayout root, ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acButtonControlsList = acButtonControlsList;
        this.acModeLabel = acModeLabel;
        this.confirm = confirm;
        this.currentSetpoint = currentSetpoint;
        this.currentSettingsArea = currentSettingsArea;
        this.leftArrow = leftArrow;
        this.offLabel = offLabel;
        this.root = root;
        this.toolbar = toolbar;
    }

    /**
     * Sets transition name.
     *
     * @param TransitionName the transition name
     */
    public abstract void setTransitionName(@Nullable String TransitionName);

    /**
     * Sets view model.
     *
     * @param ViewModel the view model
     */
    public abstract void setViewModel(@Nullable TemperatureSliderFragmentViewModel ViewModel);

    /**
     * Bind view.
     *
     * @param view the view
     * @return the temperature slide bindings base
     */
    @NonNull
    public static FragmentTemperatureSliderBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Bind temperature slide bindings base.
     *
     * @param view      the view
     * @param component the component
     * @return the temperature slide bindings base
     */
    @NonNull
    public static FragmentTemperatureSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the fragment_temperature_slider layout and casts it to this
        // type, so the view must come from that layout.
        return (FragmentTemperatureSliderBinding) ViewDataBinding.bind(component, view, R.layout.fragment_temperature_slider);
    }

}
