/*
 * Declares the public view fields and abstract variable setters for a yearly subscription card
 * binding, leaving it to a subclass to decide how values reach the views. The constructor receives
 * three TextViews already located by the caller. The protected fields hold the current variable
 * values, which subclass setters write and the subclass bind pass reads.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSubscriptionCardYearFreeBinding extends ViewDataBinding {
    @NonNull
    public final TextView textviewPlanType;
    @NonNull
    public final TextView textviewPrice;
    @NonNull
    public final TextView textviewTrial;
  // variables
      protected android.view.View.OnClickListener mOnActivateClick;
    /**
     * These values are null until a setter runs, and the setters accept null.
     */
    protected java.lang.String mSaveAmountText;
    protected java.lang.String mPriceValue;
    protected java.lang.String mPlanType;
    protected java.lang.Boolean mSaveVisible;
    protected java.lang.String mPrice;
    protected java.lang.Boolean mChecked;
    protected java.lang.String mTrial;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding may watch;
     * the three views are stored as given.
     */
    public ViewSubscriptionCardYearFreeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textviewPlanType, TextView textviewPrice, TextView textviewTrial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textviewPlanType = textviewPlanType;
        this.textviewPrice = textviewPrice;
        this.textviewTrial = textviewTrial;
    }

    public abstract void setOnActivateClick(@Nullable android.view.View.OnClickListener onActivateClick);

    public abstract void setSaveAmountText(@Nullable java.lang.String saveAmountText);

    public abstract void setPriceValue(@Nullable java.lang.String priceValue);

    public abstract void setPlanType(@Nullable java.lang.String planType);

    public abstract void setSaveVisible(@Nullable java.lang.Boolean saveVisible);

    public abstract void setPrice(@Nullable java.lang.String price);

    public abstract void setChecked(@Nullable java.lang.Boolean checked);
}
