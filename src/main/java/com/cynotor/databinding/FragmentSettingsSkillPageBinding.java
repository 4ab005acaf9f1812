/*
 * Declares the view fields and the page variable shared by the settings skill page binding; an
 * implementation fills the fields in its constructor and applies the page to the views when
 * setPage is called.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cynotor.home.skills.settingpage.data.model.GenericSkillSettingPage;

/**
 * Holds the settings page bindings
 */
public abstract class FragmentSettingsSkillPageBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout flNewScreen;

    @NonNull
    public final FrameLayout flSkillContent;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Written by the implementation's setPage and read on each bind pass; null is allowed.
     */
    @Nullable
    protected GenericSkillSettingPage mPage;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the binding can register.
     */
    public FragmentSettingsSkillPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbarLayout, CoordinatorLayout coordinatorLayout, TextView description, FrameLayout flNewScreen, FrameLayout flSkillContent, LinearLayout headerLayout, ImageView ivIcon, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
        // Java requires the super call first; each final view field is then assigned exactly once
        // and cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.description = description;
        this.flNewScreen = flNewScreen;
        this.flSkillContent = flSkillContent;
        this.headerLayout = headerLayout;
        this.ivIcon = ivIcon;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Sets page.
     *
     * @param Page the page
     */
    public abstract void setPage(@Nullable GenericSkillSettingPage Page);

}
