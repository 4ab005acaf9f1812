/*
 * Declares the abstract binding for a subscription card: three required views (a radio icon, a
 * plan-type label and a price label) plus seven nullable variables that subclasses store through
 * the abstract setters and bind into views.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSubscriptionCardBhpBinding extends ViewDataBinding {

    @NonNull
    public final ImageView radioButtonIcon;
    @NonNull
    public final TextView textviewPlanType;
    @NonNull
    public final TextView textviewPrice;
    // variables
    protected Boolean mChecked;
    protected View.OnClickListener mOnActivateClick;
    protected String mPlanType;
    /**
     * In ViewSubscriptionCardBhpBindingImpl this is the format pattern for priceValue, and a null
     * here leaves the price text empty.
     */
    protected String mPrice;
    protected String mPriceValue;
    protected String mSaveAmountText;
    /**
     * ViewSubscriptionCardBhpBindingImpl unboxes a null value as false, which hides the save
     * badge.
     */
    protected Boolean mSaveVisible;

    public ViewSubscriptionCardBhpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView radioButtonIcon
        , TextView textviewPlanType
        , TextView textviewPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButtonIcon = radioButtonIcon;
        this.textviewPlanType = textviewPlanType;
        this.textviewPrice = textviewPrice;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setOnActivateClick(@Nullable View.OnClickListener onActivateClick);

    public abstract void setPlanType(@Nullable String planType);

    public abstract void setPrice(@Nullable String price);

    public abstract void setPriceValue(@Nullable String priceValue);

    public abstract void setSaveAmountText(@Nullable String saveAmountText);

    public abstract void setSaveVisible(@Nullable Boolean saveVisible);

}
