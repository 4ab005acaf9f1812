/*
 * Binds price, priceValue, planType and onActivateClick onto a yearly subscription card laid out
 * in a MaterialCardView. The setters for those four values store them, set a dirty bit under the
 * lock and request a rebind. executeBindings then clears the bits, formats the price text when
 * both strings are non-null, and writes only the affected views.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class ViewSubscriptionCardYearFreeBindingImpl extends ViewSubscriptionCardYearFreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textview_trial is found by its id and put in slot 4 instead of through a binding tag, so
        // the constructor passes bindings[4] as textviewTrial and does not clear its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_trial, 4);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * mboundView3 receives the activate click listener.
     */
    @NonNull
    private final android.view.View mboundView3;

    public ViewSubscriptionCardYearFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 the card, 1 and 2 the plan type and price
        // views, 3 the click view, 4 the trial view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewSubscriptionCardYearFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.textviewPlanType.setTag(null);
        this.textviewPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits here differ from ViewSubscriptionCardBindingImpl: 0x1 onActivateClick, 0x4
                // priceValue, 0x10 planType, 0x80 price, 0x100 full invalidation; 0x100 is in
                // every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOnActivateClick(@Nullable android.view.View.OnClickListener OnActivateClick) {
        this.mOnActivateClick = OnActivateClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
        @Override
        public void setSaveAmountText(@Nullable java.lang.String SaveAmountText) {
            this.mSaveAmountText = SaveAmountText;
        }
        @Override
        public void setPriceValue(@Nullable java.lang.String PriceValue) {
            this.mPriceValue = PriceValue;
            // Same lock-then-notify pattern as setOnActivateClick, using bit 0x4 and property id
            // 7.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        @Override
        public void setPlanType(@Nullable java.lang.String PlanType) {
            this.mPlanType = PlanType;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        @Override
        public void setSaveVisible(@Nullable java.lang.Boolean SaveVisible) {
            this.mSaveVisible = SaveVisible;
        }
        @Override
        public void setPrice(@Nullable java.lang.String Price) {
            this.mPrice = Price;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        @Override
        public void setChecked(@Nullable java.lang.Boolean Checked) {
            this.mChecked = Checked;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a setter after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener onActivateClick = mOnActivateClick;
        final java.lang.String priceValue = mPriceValue;
        final java.lang.String planType = mPlanType;
        final java.lang.String price = mPrice;
        boolean priceNotNull = false;
        boolean priceValueNotNull = false;
        boolean priceAndPriceValueNotNull = false;
        java.lang.String stringFormatPriceStringPriceValue = null;
        java.lang.String textviewPriceAndroidStringEmptyStringPriceStringPriceValue = null;

        // 0x184 is price, priceValue or full invalidation. Bits 0x1000 and 0x800 record price as
        // non-null or null in the local copy, and 0x1000 gates the priceValue check.
        if ((dirtyFlags & 0x184L) != 0) {
            // read price != null
            priceNotNull = price != null;
            if((dirtyFlags & 0x184L) != 0) {
                if(priceNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // read priceValue != null
            priceValueNotNull = priceValue != null;
        }
        // Both strings must be non-null to set 0x400. For example, price "%s/yr" with priceValue
        // null sets 0x200, and the view gets an empty string.
        if ((dirtyFlags & 0x184L) != 0) {

                // read priceNotNull ? priceValueNotNull : false
                priceAndPriceValueNotNull = (priceNotNull) ? (priceValueNotNull) : (false);
            if((dirtyFlags & 0x184L) != 0) {
                if(priceAndPriceValueNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Only one argument is supplied, so "%s/yr" with "49.99" yields "49.99/yr", and a pattern
        // that refers to a second argument throws MissingFormatArgumentException.
        if ((dirtyFlags & 0x400L) != 0) {
            // price is a format pattern filled in with priceValue
            stringFormatPriceStringPriceValue = java.lang.String.format(price, priceValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                textviewPriceAndroidStringEmptyStringPriceStringPriceValue = priceAndPriceValueNotNull ? stringFormatPriceStringPriceValue : "";
        }
        // 0x101 means the listener changed or a full invalidation is pending.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView3.setOnClickListener(onActivateClick);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewPlanType, planType);
        }
        // The HTML adapter receives "" when either string is null, which clears the price view.
        if ((dirtyFlags & 0x184L) != 0) {
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindHtmlText(this.textviewPrice, textviewPriceAndroidStringEmptyStringPriceStringPriceValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every setter id declared by ViewSubscriptionCardYearFreeBinding returns true, and
        // unknown ids return false; a value of the wrong type throws ClassCastException at its
        // cast.
        boolean variableSet = true;
        if (com.cynotor.BR.onActivateClick == variableId) {
            setOnActivateClick((android.view.View.OnClickListener) variable);
        }
        else if (com.cynotor.BR.saveAmountText == variableId) {
            setSaveAmountText((java.lang.String) variable);
        }
        else if (com.cynotor.BR.priceValue == variableId) {
            setPriceValue((java.lang.String) variable);
        }
        else if (com.cynotor.BR.planType == variableId) {
            setPlanType((java.lang.String) variable);
        }
        else if (com.cynotor.BR.saveVisible == variableId) {
            setSaveVisible((java.lang.Boolean) variable);
        }
        else if (com.cynotor.BR.price == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (com.cynotor.BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
