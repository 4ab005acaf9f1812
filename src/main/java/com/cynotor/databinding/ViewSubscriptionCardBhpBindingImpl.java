/*
 * Fills a subscription card from seven variables: a radio icon drawn selected or bordered, a
 * plan-type label, a formatted price, a save badge image and amount text, and a clickable view.
 * Each setter stores its value and sets one dirty bit; executeBindings takes and clears the bits
 * under the lock, recomputes only the values whose bits are set, then writes only the matching
 * views. invalidateAll's bit 0x80 is in every write mask, so the first pass after construction
 * writes all of them.
 */
package com.cynotor.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.cynotor.R;
import com.cynotor.common.ui.databinding.TextViewBindingAdapter;

public class ViewSubscriptionCardBhpBindingImpl extends ViewSubscriptionCardBhpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;

    public ViewSubscriptionCardBhpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots and no id table: slots 1 to 3 are the public radio icon, plan-type and price
        // views, and slots 0 and 4 to 6 are the root card, save image, save text and click view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewSubscriptionCardBhpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        // Every bound view, public or private, has its tag cleared before the binding is attached
        // to the root.
        this.radioButtonIcon.setTag(null);
        this.textviewPlanType.setTag(null);
        this.textviewPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once here; every later step uses these locals.
        android.view.View.OnClickListener onActivateClick = mOnActivateClick;
        java.lang.String saveAmountText = mSaveAmountText;
        java.lang.String priceValue = mPriceValue;
        java.lang.String planType = mPlanType;
        java.lang.Boolean saveVisible = mSaveVisible;
        java.lang.String price = mPrice;
        java.lang.Boolean checked = mChecked;

        int saveVisibleViewVISIBLEViewGONE = 0;
        boolean priceNotNull = false;
        boolean saveVisibleBoolean = false;
        boolean priceValueNotNull = false;
        boolean priceNotNullPriceValueNotNull = false;
        boolean checkedBoolean = false;
        java.lang.String stringFormatMPriceMPriceValue = null;
        java.lang.String priceValueString = null;
        Context contextRadioButtonIcon = null;
        int checkedDrawableRes = 0;
        android.graphics.drawable.Drawable checkedRadioButtonIconContextGetDrawableR_drawable_bg_circle_selectedRadioButtonIconViewContextContextGetDrawableR_drawable_bg_circle_with_border = null;

        // 0x90 is saveVisible's bit 0x10 plus the full-refresh bit 0x80. safeUnbox turns null into
        // false, so an unset saveVisible gives View.GONE.
        if ((dirtyFlags & 0x90L) != 0) {
                // read saveVisible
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
                saveVisibleViewVISIBLEViewGONE = ((saveVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa4 combines priceValue 0x4, price 0x20 and full refresh 0x80; a change to either input
        // recomputes the whole price text.
        if ((dirtyFlags & 0xa4L) != 0) {
                // read price != null
                priceNotNull = (price) != (null);
            if((dirtyFlags & 0xa4L) != 0) {
                if(priceNotNull) {
                        // Bit 0x8000 records a non-null price and gates the priceValue check
                        // below, leaving it false when price is null.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // read checked
                checkedBoolean = ViewDataBinding.safeUnbox(checked);
                if((dirtyFlags & 0xc0L) != 0) {
                    if(checkedBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read checked ? @drawable/bg_circle_selected : @drawable/bg_circle_with_border
                if (checkedBoolean) {
                    contextRadioButtonIcon = radioButtonIcon.getContext();
                    checkedDrawableRes = R.drawable.bg_circle_selected;
                }
                else {
                    contextRadioButtonIcon = radioButtonIcon.getContext();
                    checkedDrawableRes = R.drawable.bg_circle_with_border;
                }
                // The drawable is resolved with the icon's own context through AppCompatResources.
                checkedRadioButtonIconContextGetDrawableR_drawable_bg_circle_selectedRadioButtonIconViewContextContextGetDrawableR_drawable_bg_circle_with_border = AppCompatResources.getDrawable(contextRadioButtonIcon, checkedDrawableRes);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                // read priceValue != null
                priceValueNotNull = (priceValue) != (null);
        }
        // Both price and priceValue must be non-null for this to be true; for example, price set
        // and priceValue null gives false.
        if ((dirtyFlags & 0xa4L) != 0) {
                // read price != null ? priceValue != null : false
                priceNotNullPriceValueNotNull = ((priceNotNull) ? (priceValueNotNull) : (false));
            if((dirtyFlags & 0xa4L) != 0) {
                if(priceNotNullPriceValueNotNull) {
                        // Bit 0x2000, set only when both are non-null, is what allows
                        // String.format to run at all, so the pattern is never null there.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // price is the format pattern and priceValue its single argument: price "%s per month"
        // with priceValue "4.99" yields "4.99 per month". A pattern whose specifiers do not fit
        // one String argument throws a java.util.IllegalFormatException.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read String.format(price, priceValue)
                stringFormatMPriceMPriceValue = java.lang.String.format(price, priceValue);
        }
        // When either input is null the text falls back to an empty string, so the adapter never
        // receives null.
        if ((dirtyFlags & 0xa4L) != 0) {
                // read price != null ? priceValue != null : false ? String.format(price, priceValue) : ""
                priceValueString = ((priceNotNullPriceValueNotNull) ? (stringFormatMPriceMPriceValue) : (""));
        }
        // Views are written only after every value is computed, and each write runs only when its
        // own bit or 0x80 is in the snapshot; after setPlanType alone the snapshot is 0x8, so only
        // the 0x88 test passes.
        if ((dirtyFlags & 0x90L) != 0) {
        this.mboundView4.setVisibility(saveVisibleViewVISIBLEViewGONE);
        }
        // Bit 0x2 or a full refresh rewrites the save amount text.
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, saveAmountText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
        // A null onActivateClick clears the click listener on this view.
        this.mboundView6.setOnClickListener(onActivateClick);
        }
        // Runs on a change to checked (0x40) or a full refresh, swapping the radio icon drawable.
        if ((dirtyFlags & 0xc0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.radioButtonIcon, checkedRadioButtonIconContextGetDrawableR_drawable_bg_circle_selectedRadioButtonIconViewContextContextGetDrawableR_drawable_bg_circle_with_border);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewPlanType, planType);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
        // Unlike the two text writes above, the price goes through the project's own bindHtmlText
        // adapter rather than the androidx setText.
        TextViewBindingAdapter.bindHtmlText(this.textviewPrice, priceValueString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is still set, including the full-refresh bit after invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x80, and every view-writing mask in executeBindings includes it,
                // so this forces every view to be rewritten on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
            // There are no observable fields, so field changes never trigger a rebind.
            return false;
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Like each setter below, stores the value, sets its bit under the lock, notifies property
        // observers and requests a rebind, so the view changes on the next executeBindings, not
        // here. Bit 0x40 reaches only the drawable step.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnActivateClick(@Nullable View.OnClickListener OnActivateClick) {
        // Bit 0x1 affects only the click listener write.
        this.mOnActivateClick = OnActivateClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPlanType(@Nullable String PlanType) {
        // Bit 0x8 affects only the plan-type text.
        this.mPlanType = PlanType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String Price) {
        // Bit 0x20 is part of 0xa4, so the price text is rebuilt together with priceValue.
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPriceValue(@Nullable String PriceValue) {
        // Bit 0x4 also rebuilds the full price text, reformatting it with the current price.
        this.mPriceValue = PriceValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSaveAmountText(@Nullable String SaveAmountText) {
        // Bit 0x2 affects only the save amount text.
        this.mSaveAmountText = SaveAmountText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSaveVisible(@Nullable Boolean SaveVisible) {
        // Bit 0x10 affects only the save badge visibility.
        this.mSaveVisible = SaveVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): onActivateClick
        flag 1 (0x2L): saveAmountText
        flag 2 (0x4L): priceValue
        flag 3 (0x8L): planType
        flag 4 (0x10L): saveVisible
        flag 5 (0x20L): price
        flag 6 (0x40L): checked
        flag 7 (0x80L): null
        flag 8 (0x100L): saveVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): saveVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): checked ? @drawable/bg_circle_selected : @drawable/bg_circle_with_border
        flag 11 (0x800L): checked ? @drawable/bg_circle_selected : @drawable/bg_circle_with_border
        flag 12 (0x1000L): price != null ? priceValue != null : false ? String.format(price, priceValue) : ""
        flag 13 (0x2000L): price != null ? priceValue != null : false ? String.format(price, priceValue) : ""
        flag 14 (0x4000L): price != null ? priceValue != null : false
        flag 15 (0x8000L): price != null ? priceValue != null : false
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Matches the id against each known BR id in turn and forwards to its setter; an unknown
        // id returns false with nothing changed, and a value of the wrong type throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (com.cynotor.BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (com.cynotor.BR.onActivateClick == variableId) {
            setOnActivateClick((View.OnClickListener) variable);
        }
        else if (com.cynotor.BR.planType == variableId) {
            setPlanType((String) variable);
        }
        else if (com.cynotor.BR.price == variableId) {
            setPrice((String) variable);
        }
        else if (com.cynotor.BR.priceValue == variableId) {
            setPriceValue((String) variable);
        }
        else if (com.cynotor.BR.saveAmountText == variableId) {
            setSaveAmountText((String) variable);
        }
        else if (com.cynotor.BR.saveVisible == variableId) {
            setSaveVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
