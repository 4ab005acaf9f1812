/*
 * Keeps the brand-list screen in step with ACBrandListFragmentViewModel in both directions.
 * Setting the view model, or a change in its filter or loading LiveData, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings then reads those bits, re-subscribes to the current
 * LiveData objects, writes the filter text into the EditText and passes the loading value to the
 * progress bar. In the other direction, a text watcher installed on the first full rebind calls
 * the inverse listener, which pushes typed text into the view model's filter LiveData. All flag
 * reads and writes happen under synchronized(this).
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentBrandsListBindingImpl extends FragmentBrandsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rv_brands needs an id entry. The other three views are placed in slots 0 to 2 by
        // their binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.rv_brands, 3);
    }
    // Writes the text typed into the filter field back into the view model.
    private InverseBindingListener etFilterBrandandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current contents as a String each time the text changes.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etFilterBrand);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;
            com.cynotor.acinstallation.viewmodel.ACBrandListFragmentViewModel viewModel = mViewModel;


            // If no view model has been set yet, the typed text is dropped rather than stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFilterText = viewModel.getFilter();

                // getFilter may return null, in which case the text is not written back.
                if (viewModelFilterText != null) {
                    // Writing here triggers onChangeFilterText, which sets bit 0x1. The resulting
                    // rebind writes this same string back into etFilterBrand.
                    viewModelFilterText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentBrandsListBindingImpl(@NonNull DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: container at 0, progress bar at 1, filter field at 2 and
        // recycler at 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentBrandsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, the same indices used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.clBrandsListContainer.setTag(null);
        this.etFilterBrand.setTag(null);
        this.pbRequestLoader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It matches both read masks, 0xd and 0xe, as well as
                // the watcher branch, so every view is written on the next executeBindings.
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
    public void setViewModel(@Nullable com.cynotor.acinstallation.viewmodel.ACBrandListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both read masks (0xd and 0xe) but not in 0x8, so a new view model
            // re-reads the filter and loading values without re-adding the text watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the filter LiveData
        // and 1 is the loading LiveData. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText, int fieldId) {
        // A LiveData change arrives with fieldId 0. Any other fieldId returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1. This matches 0xd, so the text is rewritten, but 0x1 & 0xe is
                    // 0, so the loading bar is left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x2. This matches 0xe and refreshes the loader, while 0x2 & 0xd is
                    // 0, so the filter text is not rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Pushes the view model's values into the views for every dirty bit.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so changes arriving during
            // this pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilterText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.cynotor.acinstallation.viewmodel.ACBrandListFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterTextGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // 0xf covers all four bits. With none of them set, no LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is the filter bit, the view-model bit and the full-rebind bit (0x1, 0x4 and
                // 0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelFilterText = viewModel.getFilter();
                    }
                    // Observes the filter LiveData in slot 0. When the view model is replaced,
                    // observation moves to the new object; with no view model, null is passed.
                    updateLiveDataRegistration(0, viewModelFilterText);


                    if (viewModelFilterText != null) {
                        // The value may still be null, and that null is passed on to setText
                        // unchanged.
                        viewModelFilterTextGetValue = viewModelFilterText.getValue();
                    }
                }
                // 0xe is the loading bit, the view-model bit and the full-rebind bit (0x2, 0x4 and
                // 0x8).
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Observes the loading LiveData in slot 1, with the same replacement behaviour
                    // as slot 0.
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
                }
        }
        // For example, dirty 0x1 from a filter change gives 0x1 & 0xd = 1, so this runs, while the
        // loader branch below is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etFilterBrand, viewModelFilterTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-rebind bit installs the watcher, which normally happens once after the
            // constructor's invalidateAll, so setViewModel and LiveData changes do not stack more
            // watchers.
            TextViewBindingAdapter.setTextWatcher(this.etFilterBrand, null, null, null, etFilterBrandandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Boolean passed on can be null when there is no view model, or when the LiveData
            // is missing or has no value.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.setLoading(this.pbRequestLoader, viewModelIsLoadingGetValue);
        }
    }
    // bit 0x1: filter text, 0x2: loading state, 0x4: view model, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and stores nothing.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.acinstallation.viewmodel.ACBrandListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
