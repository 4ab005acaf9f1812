/*
 * Declares the abstract binding for one onboarding page. It keeps the page layout's text and image
 * views as final fields, along with the bindable page item, and leaves the setter to the generated
 * subclass.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAppOnboardingPageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView featureImage;
    @Bindable
    protected com.cynotor.login.data.model.AppOnBoardingPage mPageItem;

    @SuppressWarnings("unchecked")
    public FragmentAppOnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , android.widget.ImageView featureImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.featureImage = featureImage;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind; null is accepted.
     */
    public abstract void setPageItem(@Nullable com.cynotor.login.data.model.AppOnBoardingPage pageItem);
}
