/*
 * Binds the remote-picture-instructions view model to its views. The request-in-progress LiveData
 * drives the loader and the enabled state of the take-picture button and skip label, and two click
 * callbacks forward taps to the model. Setters and the LiveData observer only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * refreshes only the affected views. Only bit 0x4, set by invalidateAll, attaches the click
 * listeners, so the constructor must call invalidateAll after it creates the callbacks.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynotor.R;

public class FragmentRemotePictureInstructionsBindingImpl extends FragmentRemotePictureInstructionsBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 4 to 6 are found by resource id rather than by a binding tag, and mapBindings
        // stores them at these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_remote_picture_instructions_title, 4);
        sViewsWithIds.put(R.id.tv_remote_picture_instructions_description, 5);
        sViewsWithIds.put(R.id.iv_remote_picture_instructions_icon, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public FragmentRemotePictureInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6: the four tagged views plus the three views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentRemotePictureInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, which executeBindings fills with the
        // isRequestInProgress LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that were used to locate views 0 to 3.
        this.btnTakePicture.setTag(null);
        this.pbRequestLoader.setTag(null);
        this.svRemotePictureInstructionsContainer.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 come back to _internalCallbackOnClick to pick the model action; the
        // listeners are created once here and attached later in executeBindings.
        mCallback34 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, yet the state block tests 0x7, so a full invalidation refreshes
                // everything: 0x4 & 0x7 = 0x4, which is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches only the state block. The listeners already attached read mViewModel
            // at click time, so taps still reach the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; a true return lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        // Only field id 0 marks the flags; any other id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is mCallback34 on btnTakePicture and calls startCapturePicture; id 2 is mCallback35
        // on tvSkip and calls retryPostAcSpecs. Any other id, or a null model at click time, does
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.retryPostAcSpecs();
                }
            }
        } else {
            // localize variables for thread safety
            com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.startCapturePicture();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRequestInProgress = null;
        boolean viewModelIsRequestInProgressGetValueBoolean = false;
        com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsRequestInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRequestInProgressGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRequestInProgressGetValue1 = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRequestInProgress
                    viewModelIsRequestInProgress = viewModel.isRequestInProgress();
                }
                // Moves the observer to the current LiveData. With a null model this registers
                // null, so the previous LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelIsRequestInProgress);

                if (viewModelIsRequestInProgress != null) {
                    // read viewModel.isRequestInProgress.getValue()
                    viewModelIsRequestInProgressGetValue = viewModelIsRequestInProgress.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRequestInProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRequestInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRequestInProgressGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRequestInProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRequestInProgressGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsRequestInProgressGetValue;

            // Enabled is the negation of in-progress: a value of true gives false, disabling both
            // controls, while false or null gives true.
            viewModelIsRequestInProgressGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRequestInProgressGetValue1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnTakePicture.setEnabled(viewModelIsRequestInProgressGetValueBoolean);
            // Receives the raw Boolean rather than the unboxed one, so this adapter can be passed
            // null.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.setLoading(this.pbRequestLoader, viewModelIsRequestInProgressGetValue);
            this.tvSkip.setEnabled(viewModelIsRequestInProgressGetValueBoolean);
        }
        // Only invalidateAll sets 0x4, so data changes alone never re-attach the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnTakePicture.setOnClickListener(mCallback34);
            this.tvSkip.setOnClickListener(mCallback35);
        }
    }
    // 0x1L: request-in-progress LiveData, 0x2L: view model, 0x4L: click listeners (full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled, and the cast throws ClassCastException for a value of
        // another type; any other id returns false without touching the flags.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
