/*
 * Binds seven variables of a subscription card layout onto its views and rewrites only the views
 * whose inputs changed. Each setter stores its value and sets one bit in mDirtyFlags under the
 * instance lock. It then notifies property observers and asks for a rebind. Later, executeBindings
 * takes and clears those bits, derives the checked icon, the visibility of the save view and the
 * formatted price text, and writes only the views whose mask bits are set. setVariable routes
 * untyped values by BR id to the same typed setters.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

/**
 * Bit layout of mDirtyFlags: 0x1 onActivateClick, 0x2 saveAmountText, 0x4 priceValue, 0x8
 * planType, 0x10 saveVisible, 0x20 price, 0x40 checked, 0x80 full invalidation. The higher bits
 * 0x100 to 0x8000 only appear in the local copy inside executeBindings, where they record which
 * branch a derived value took.
 */
public class ViewSubscriptionCardBindingImpl extends ViewSubscriptionCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so there are no included layouts and every view is found through its
        // binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * mboundView4 is shown or hidden by saveVisible, mboundView5 shows saveAmountText and
     * mboundView6 receives the activate click listener; each number is the view's slot in the
     * bindings array.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    /**
     * mapBindings walks root and fills a 7-slot array: slot 0 is the root card and slots 1 to 6
     * are the tagged child views.
     */
    public ViewSubscriptionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 3 go to the superclass as radioButtonIcon, textviewPlanType and textviewPrice; a
     * cast throws ClassCastException if the layout puts another view type in a slot.
     */
    public ViewSubscriptionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing each tag removes the marker that identified the view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.radioButtonIcon.setTag(null);
        this.textviewPlanType.setTag(null);
        this.textviewPrice.setTag(null);
        // invalidateAll comes last, after every view field is assigned, because the rebind it
        // schedules reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x80 rather than OR-ing it is enough, because every mask in executeBindings
        // includes 0x80, so this single bit forces all views to be rewritten.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a pending full invalidation, means executeBindings still
            // has work; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOnActivateClick(@Nullable android.view.View.OnClickListener OnActivateClick) {
        this.mOnActivateClick = OnActivateClick;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same lock; a bit set after that read survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change with property id 3 before the rebind is scheduled; the
        // view itself is not touched until executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
        /**
         * The remaining setters follow the same pattern, each with its own bit and property id:
         * saveAmountText 0x2/8, priceValue 0x4/7, planType 0x8/5, saveVisible 0x10/9, price
         * 0x20/6, checked 0x40/2.
         */
        @Override
        public void setSaveAmountText(@Nullable java.lang.String SaveAmountText) {
            this.mSaveAmountText = SaveAmountText;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        @Override
        public void setPriceValue(@Nullable java.lang.String PriceValue) {
            this.mPriceValue = PriceValue;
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
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        @Override
        public void setSaveVisible(@Nullable java.lang.Boolean SaveVisible) {
            this.mSaveVisible = SaveVisible;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        @Override
        public void setPrice(@Nullable java.lang.String Price) {
            this.mPrice = Price;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        @Override
        public void setChecked(@Nullable java.lang.Boolean Checked) {
            this.mChecked = Checked;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding watches no observable fields; the superclass was
        // given a local field count of 0.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters that run during this pass set fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works on one set of values
        // even if a setter replaces a field meanwhile.
        final android.view.View.OnClickListener onActivateClick = mOnActivateClick;
        final java.lang.String saveAmountText = mSaveAmountText;
        final java.lang.String priceValue = mPriceValue;
        final java.lang.String planType = mPlanType;
        final java.lang.Boolean saveVisible = mSaveVisible;
        final java.lang.String price = mPrice;
        final java.lang.Boolean checked = mChecked;
        boolean saveVisibleBoolean = false;
        int mboundView4AndroidViewViewGONEViewVISIBLE = 0;
        boolean priceNotNull = false;
        boolean priceValueNotNull = false;
        boolean priceAndPriceValueNotNull = false;
        boolean checkedBoolean = false;
        java.lang.String stringFormatPriceStringPriceValuePriceValueJavaLangStringPointDescriptivePriceStringPriceValuePriceValue = null;
        android.graphics.drawable.Drawable viewBgCircleBorderCheckedCheckedBgCircleSelectedBgCircleWithBorder = null;
        java.lang.String textviewPriceAndroidStringEmptyStringPriceStringPriceValuePriceValue = null;

        // 0x90 is saveVisible or full invalidation. safeUnbox turns null into false, so a null
        // saveVisible hides mboundView4 with GONE rather than INVISIBLE.
        if ((dirtyFlags & 0x90L) != 0) {
            // read saveVisible ? true : false
            saveVisibleBoolean = ViewDataBinding.safeUnbox(saveVisible);
            if((dirtyFlags & 0x90L) != 0) {
                if(saveVisibleBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read saveVisible ? View.VISIBLE : View.GONE
                mboundView4AndroidViewViewGONEViewVISIBLE = ((saveVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa4 combines priceValue, price and full invalidation, because the price text depends on
        // both strings.
        if ((dirtyFlags & 0xa4L) != 0) {
            // read price != null
            priceNotNull = price != null;
            if((dirtyFlags & 0xa4L) != 0) {
                if(priceNotNull) {
                        // 0x8000 marks price as non-null; only then is priceValue examined below.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0xc0 is checked or full invalidation; a null checked unboxes to false and selects
        // bg_circle_with_border, while true selects bg_circle_selected, loaded with
        // radioButtonIcon's context.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read checked ? true : false
            checkedBoolean = ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0xc0L) != 0) {
                if(checkedBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read checked ? bg_circle_selected : bg_circle_with_border
                viewBgCircleBorderCheckedCheckedBgCircleSelectedBgCircleWithBorder = checkedBoolean ? 
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(radioButtonIcon.getContext(), R.drawable.bg_circle_selected) : 
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(radioButtonIcon.getContext(), R.drawable.bg_circle_with_border);
        }
        // Reached only when price is non-null; otherwise priceValueNotNull stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read priceValue != null
            priceValueNotNull = priceValue != null;
        }
        // Both strings must be non-null to set 0x800. For example, price "%s/mo" with priceValue
        // "4.99" sets 0x8000 then 0x800, while a null in either sets 0x400.
        if ((dirtyFlags & 0xa4L) != 0) {

                // read priceNotNull ? priceValueNotNull : false
                priceAndPriceValueNotNull = (priceNotNull) ? (priceValueNotNull) : (false);
            if((dirtyFlags & 0xa4L) != 0) {
                if(priceAndPriceValueNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // price is the format pattern and priceValue is passed twice, so "%s now (%s)" with "9.99"
        // gives "9.99 now (9.99)". A malformed pattern throws from String.format during binding.
        if ((dirtyFlags & 0x800L) != 0) {
            // price is a format pattern filled in with priceValue
            java.lang.String.format(price, priceValue, priceValue);
            stringFormatPriceStringPriceValuePriceValueJavaLangStringPointDescriptivePriceStringPriceValuePriceValue = java.lang.String.format(price, priceValue, priceValue);
        }
        // An empty string rather than null when either input is missing, so the price view is
        // cleared.
        if ((dirtyFlags & 0xa4L) != 0) {
                textviewPriceAndroidStringEmptyStringPriceStringPriceValuePriceValue = priceAndPriceValueNotNull ? stringFormatPriceStringPriceValuePriceValueJavaLangStringPointDescriptivePriceStringPriceValuePriceValue : "";
        }
        // Each view write below is gated by the mask of the variables it reads plus 0x80, so
        // unchanged views are left alone.
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView4.setVisibility(mboundView4AndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, saveAmountText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView6.setOnClickListener(onActivateClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.radioButtonIcon, viewBgCircleBorderCheckedCheckedBgCircleSelectedBgCircleWithBorder);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewPlanType, planType);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The formatted price goes through the project's bindHtmlText adapter instead of plain
            // setText.
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindHtmlText(this.textviewPrice, textviewPriceAndroidStringEmptyStringPriceStringPriceValuePriceValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast, before any state changes.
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
