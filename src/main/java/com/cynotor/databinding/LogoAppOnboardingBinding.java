/*
 * Declares the base binding for the onboarding logo layout, holding the AppOnBoardingFragment that
 * setView supplies for subclasses to use.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.login.ui.onboarding.AppOnBoardingFragment;

public abstract class LogoAppOnboardingBinding extends ViewDataBinding {

    // variables
    protected AppOnBoardingFragment mView;

    public LogoAppOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is allowed by the annotation.
     */
    public abstract void setView(@Nullable AppOnBoardingFragment vm);

}
