/*
 * Connects the select-brand screen's views to SelectBrandEntryFragmentViewModel through a
 * dirty-bit scheme. Setting the view model, or a change in either of its two observed LiveData
 * values, sets bits in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits and refreshes only the views whose inputs changed. Clicks on the three clickable
 * views come back as numbered callbacks and are forwarded to the current view model, if there is
 * one. Every read and write of mDirtyFlags happens under the binding's own lock.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.R;
import com.cynotor.acinstallation.viewmodel.SelectBrandEntryFragmentViewModel;
import com.cynotor.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the select-brand layout to a SelectBrandEntryFragmentViewModel. Clicks on the three
 * clickable views reach _internalCallbackOnClick, told apart by source id.
 */
public class FragmentSelectBrandBindingImpl extends FragmentSelectBrandBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Only views with no binding expression are listed here, at indexes 4 to 6; indexes 0 to 3
        // are the root and the three clickable views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_select_brand_container, 4);
        sViewsWithIds.put(R.id.tv_select_brand_title, 5);
        sViewsWithIds.put(R.id.iv_select_brand_image, 6);
    }
    /**
     * Each of the three listeners carries the source id that _internalCallbackOnClick switches on:
     * mCallback8 is id 1, mCallback9 is id 2 and mCallback10 is id 3.
     */
    @NonNull
    private final View.OnClickListener mCallback10;
    @NonNull
    private final View.OnClickListener mCallback9;
    @NonNull
    private final View.OnClickListener mCallback8;

    public FragmentSelectBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of view slots, indexes 0 to 6, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSelectBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching LiveData ids 0 and 1 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ScrollView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.btnDone.setTag(null);
        this.btnSelectBrand.setTag(null);
        this.svSelectBrandContianer.setTag(null);
        this.tvCannotFindBrand.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // This runs after the field initializer, replacing its all-ones value with only the
        // invalidate-all bit, so the first executeBindings also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 3 alone is enough for a full refresh, since
                // every mask in executeBindings (0xf, 0xd, 0xe, 0x8) includes it.
                mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable SelectBrandEntryFragmentViewModel ViewModel) {
        // A null view model is accepted: executeBindings then shows null button text and a
        // disabled done button, and clicks are dropped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps LiveData registration ids to handlers: id 0 is the button-text LiveData and id 1
        // the proceed-enabled one, as registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDoneEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0, so the next pass refreshes only the select-brand button text; any fieldId other
     * than 0 is ignored and returns false.
     */
    public final boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1, so the next pass refreshes only the done button's enabled state; other fieldIds
     * are ignored.
     */
    public final boolean onChangeViewModelDoneEnabled(LiveData<Boolean> ViewModelDoneEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SelectBrandEntryFragmentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showBrandsList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                SelectBrandEntryFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finishBrandSelection();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SelectBrandEntryFragmentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showTypeInBrand();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Reads and clears the dirty bits in one locked step, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.ProceedButtonEnabled, unboxed
        boolean viewModelProceedButtonEnabledUnboxed = false;
        LiveData<Boolean> viewModelProceedButtonEnabled = null;
        // viewModel.ButtonText
        LiveData<String> viewModelButtonText = null;
        // viewModel.ButtonText value
        String viewModelButtonTextValue = null;
        // viewModel
        SelectBrandEntryFragmentViewModel viewModel = mViewModel;

        // 0xf covers every bit; each inner block then checks only the bits its value depends on.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0, 2 and 3: button text changed, view model replaced, or invalidate all.
            // For example setViewModel leaves 0x4, which passes this check and the 0xe check but
            // not the 0x8 check below.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                }
                // Re-registers id 0 on the current LiveData so later changes reach onFieldChange;
                // with no view model it is given null and the text stays null.
                updateLiveDataRegistration(0, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextValue = viewModelButtonText.getValue();
                }
            }
            // 0xe is bits 1, 2 and 3: enabled state changed, view model replaced, or invalidate
            // all.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelProceedButtonEnabled = viewModel.getProceedButtonEnabled();
                }
                updateLiveDataRegistration(1, viewModelProceedButtonEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the done
                // button stays disabled until a true value arrives.
                viewModelProceedButtonEnabledUnboxed = safeUnbox(viewModelProceedButtonEnabled != null ? viewModelProceedButtonEnabled.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            this.btnDone.setEnabled(viewModelProceedButtonEnabledUnboxed);
        }
        // Bit 3 is set only by invalidateAll, so listeners are attached on the first pass and
        // after a full invalidation, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnDone.setOnClickListener(mCallback9);
            this.btnSelectBrand.setOnClickListener(mCallback8);
            this.tvCannotFindBrand.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.btnSelectBrand, viewModelButtonTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = viewModel.ButtonText
        bit 1 = viewModel.ProceedButtonEnabled
        bit 2 = viewModel
        bit 3 = invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel variable id; any other id returns false and changes nothing.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((SelectBrandEntryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
