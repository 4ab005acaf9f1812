/*
 * Fills one onboarding page: the page item supplies a text resource id and an image resource id,
 * and executeBindings hands them to the project's text and image binding adapters. setPageItem
 * records the item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 to force
 * a full pass. The page observes no local fields, so its views update only through those two
 * calls.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAppOnboardingPageBindingImpl extends FragmentAppOnboardingPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings locates all three
        // views from the layout's binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppOnboardingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentAppOnboardingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the image and slot 2 the text. The 0 passed on means no
        // observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.description.setTag(null);
        this.featureImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setPageItem(@Nullable com.cynotor.login.data.model.AppOnBoardingPage PageItem) {
        this.mPageItem = PageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynotor.login.data.model.AppOnBoardingPage pageItem = mPageItem;
        // Both ids stay 0 when pageItem is null, so a cleared item still calls the adapters, with
        // 0 for each resource.
        int pageItemImageRes = 0;
        int pageItemDescriptionRes = 0;

        // 0x3 covers both bits: after setPageItem the flags are 0x1, and 0x1 & 0x3 = 1, so both
        // views are rebound; the 0x2 from invalidateAll gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pageItem != null) {
                    // read pageItem.imageRes
                    pageItemImageRes = pageItem.getImageRes();
                    // read pageItem.descriptionRes
                    pageItemDescriptionRes = pageItem.getDescriptionRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.description, pageItemDescriptionRes);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.featureImage, pageItemImageRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageItem
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the pageItem id.
        boolean variableSet = true;
        if (com.cynotor.BR.pageItem == variableId) {
            setPageItem((com.cynotor.login.data.model.AppOnBoardingPage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
