/*
 * Fills the settings page views from a GenericSkillSettingPage. setPage stores the page, sets
 * dirty bit 0 and requests a rebind; executeBindings then reads the page's resource ids, resolves
 * the main color, and pushes text, image, gradient and scrim color into the views. There are no
 * observed fields, so only setPage, setVariable or invalidateAll start an update, and each update
 * refreshes all bound views together. mDirtyFlags is read and written under the binding's lock.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cynotor.R;
import com.cynotor.common.data.model.ResourceIdPair;
import com.cynotor.common.ui.databinding.GradientBindingAdapter;
import com.cynotor.common.ui.databinding.ImageViewBindingAdapter;
import com.cynotor.common.ui.databinding.TextViewBindingAdapter;
import com.cynotor.home.skills.settingpage.data.model.GenericSkillSettingPage;

import androidx.databinding.adapters.Converters;

/**
 * Holds the settings page bindings
 */
public class FragmentSettingsSkillPageBindingImpl extends FragmentSettingsSkillPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 5 to 9 are views located by id only; indexes 0 to 4 are the root and the bound
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.appbar_layout, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.fl_skill_content, 8);
        sViewsWithIds.put(R.id.fl_new_screen, 9);
    }
    /**
     * The TextView at index 3, which receives the page title and has no public field.
     */
    @NonNull
    private final TextView mboundView3;

    /**
     * Instantiates a new Fragment settings skill page binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentSettingsSkillPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of view slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentSettingsSkillPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the page is a plain object, so nothing is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[7]
            , (CollapsingToolbarLayout) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.description.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone triggers a full refresh, since the only mask used, 0x3, covers it.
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
    public void setPage(@Nullable GenericSkillSettingPage Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with zero local fields no observed-field change can arrive, so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a setPage during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // page
        GenericSkillSettingPage page = mPage;
        // page.mainColorResId
        int pageMainColorResId = 0;
        // page.descriptionTextResId
        int pageDescriptionTextResId = 0;
        // page.imageResId
        int pageImageResId = 0;
        // page.gradient
        ResourceIdPair pageGradient = null;
        // page.titleTextResId
        int pageTitleTextResId = 0;
        // colour resolved from page.mainColorResId
        int mainColor = 0;

        // 0x3 matches either setPage (bit 0) or invalidateAll (bit 1); both lead to the same full
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null page every value keeps its default of 0 or null, and those defaults
                // are passed on unchanged.
                if (page != null) {
                    // read page.mainColorResId
                    pageMainColorResId = page.getMainColorResId();
                    // read page.descriptionTextResId
                    pageDescriptionTextResId = page.getDescriptionTextResId();
                    // read page.imageResId
                    pageImageResId = page.getImageResId();
                    // read page.gradient
                    pageGradient = page.getGradient();
                    // read page.titleTextResId
                    pageTitleTextResId = page.getTitleTextResId();
                }

                // Turns the color resource id into a color value once, so both scrims below share
                // it.
                mainColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), pageMainColorResId);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.description, pageDescriptionTextResId);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.ivIcon, pageImageResId);
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.mboundView3, pageTitleTextResId);
            // The gradient pair is handed to the collapsing toolbar layout as-is, including null
            // when there is no page.
            GradientBindingAdapter.setGradient(this.toolbarLayout, pageGradient);
            // Content and status bar scrims both get the same main color, wrapped as a drawable by
            // Converters.convertColorToDrawable.
            this.toolbarLayout.setContentScrim(Converters.convertColorToDrawable(mainColor));
            this.toolbarLayout.setStatusBarScrim(Converters.convertColorToDrawable(mainColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = page
        bit 1 = invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the page variable id is accepted; any other id returns false and changes nothing.
        if (com.cynotor.BR.page == variableId) {
            setPage((GenericSkillSettingPage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
