/*
 * Keeps the web view fragment's progress bar visibility in step with one Boolean LiveData from the
 * view model. A LiveData change sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits. Its single mask 0x7 covers all three, so any set
 * bit re-reads the LiveData, moves its observer and applies visibility again.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.R;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.webview.ui.viewmodel.TadoWebViewFragmentViewModel;

public class FragmentTadoWebviewBindingImpl extends FragmentTadoWebviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the Compose placeholder, found by id with no binding expression. Slot 1 is
        // the bound progress bar and slot 0 is the root.
        sViewsWithIds.put(R.id.webViewPlaceholder, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentTadoWebviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentTadoWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, id 0, is reserved for progress visibility.
        super(bindingComponent, root, 1
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Invalidate to trigger initial binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onProgressVisibleChanged((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onProgressVisibleChanged(LiveData<java.lang.Boolean> xViewModel, int fieldId) {
        // Only fieldId 0 marks the bit and requests a rebind. Other notices are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TadoWebViewFragmentViewModel viewModel) {
        // A null view model leads the next pass to unregister slot 0 and pass null visibility to
        // the adapter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means bits set during this pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelProgressVisibleGetValue = null;
        TadoWebViewFragmentViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelProgressVisibleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelProgressVisibleGet = viewModel.getProgressVisible();
            }
            // Passing null here drops the observer for slot 0. Otherwise it moves to the view
            // model's current LiveData.
            updateLiveDataRegistration(0, viewModelProgressVisibleGet);


            if (viewModelProgressVisibleGet != null) {
                viewModelProgressVisibleGetValue = viewModelProgressVisibleGet.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Boolean is passed without unboxing, so a null or missing value reaches
            // bindVisible as null.
            ViewBindingAdapter.bindVisible(this.progressBar, viewModelProgressVisibleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A wrong variable type throws ClassCastException. Any other id returns false.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((TadoWebViewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
