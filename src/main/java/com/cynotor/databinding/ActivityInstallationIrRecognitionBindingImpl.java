/*
 * Keeps the IR recognition screen's views in step with its view model. setViewModel and the two
 * LiveData change callbacks set bits in mDirtyFlags under a lock. executeBindings takes and clears
 * those bits, reads and registers the proceed-enabled and view-state LiveData, and pushes text,
 * visibility, image and enabled state into the views. Clicks on the proceed button reach the view
 * model's performButtonClick through a callback object.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityInstallationIrRecognitionBindingImpl extends ActivityInstallationIrRecognitionBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    /**
     * No included-layout table is used; the title bar is bound by hand in the constructor from the
     * view found by ID.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view ID to its slot in the bindings array; only the title bar is found this way,
        // into slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    private final android.view.View.OnClickListener mCallback2;

    public ActivityInstallationIrRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-slot array (slots 0 to 7) from the root view, which the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityInstallationIrRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two LiveData fields watched through onFieldChange, ids 0
        // and 1. Slot 0 is the root ConstraintLayout and slot 7 the title bar. If slot 7 is null,
        // titleBar stays null instead of throwing.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , bindings[7] != null ? com.cynotor.databinding.TitleBarTemplateBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the seven views read by index once they are held in fields.
        this.description.setTag(null);
        this.illustration.setTag(null);
        this.proceedButton.setTag(null);
        this.progress.setTag(null);
        this.root.setTag(null);
        this.statusText.setTag(null);
        this.titleTextview.setTag(null);
        setRootTag(root);
        // The only click callback, with source id 1. _internalCallbackOnClick ignores the id, so every
        // click goes to performButtonClick.
        mCallback2 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback2 exists, so the first executeBindings can attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x8, but the masks 0xd, 0xe and 0xf in executeBindings all
                // include 0x8, so a full invalidation refreshes every view and also attaches the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.cynotor.android.installation.ir_matching.IrRecognitionViewModel ViewModel) {
        // Stored before the flag is raised, so the rebind that follows reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is part of both masks 0xd and 0xe, so a new view model re-reads both
            // LiveData sources and re-registers them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for proceed-enabled, 1
        // for view state; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onProceedEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewStateChanged((androidx.lifecycle.LiveData<com.cynotor.android.installation.ir_matching.IrRecognitionViewModel.ViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onProceedEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProceedEnabled, int fieldId) {
        // Only a change with field id 0 sets flag 0x1 and returns true; any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<com.cynotor.android.installation.ir_matching.IrRecognitionViewModel.ViewState> ViewModelViewState, int fieldId) {
        // Same rule as onProceedEnabledChanged, but it sets flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes arriving during binding set
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStateProceedButton = null;
        boolean viewModelViewStateShowDescription = false;
        int viewModelViewStateIllustration = 0;
        boolean viewModelProceedEnabledValue = false;
        boolean viewModelViewStateShowProceedButton = false;
        com.cynotor.android.installation.ir_matching.IrRecognitionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelProceedEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProceedEnabled = null;
        com.cynotor.android.installation.ir_matching.IrRecognitionViewModel.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<com.cynotor.android.installation.ir_matching.IrRecognitionViewModel.ViewState> viewModelViewState = null;
        boolean viewModelViewStateShowProgress = false;
        java.lang.String viewModelViewStateStateMessage = null;
        java.lang.String viewModelViewStateTitle = null;
        java.lang.String viewModelViewStateDescription = null;

        // 0xf covers all four flags, and the two inner masks split the work: 0xd (0x1, 0x4, 0x8)
        // for proceed-enabled and 0xe (0x2, 0x4, 0x8) for view state. For example, a view-state
        // change alone sets 0x2. That passes 0xe but not 0xd, so the proceed button's enabled
        // state is not touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proceedEnabled
                        viewModelProceedEnabled = viewModel.getEnableNextButtonState();
                    }
                    // Registers the proceed-enabled LiveData under local field 0, the slot
                    // onFieldChange routes to onProceedEnabledChanged; this runs even when the
                    // view model or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelProceedEnabled);


                    if (viewModelProceedEnabled != null) {
                        // read viewModel.proceedEnabled.getValue()
                        viewModelProceedEnabledGetValue = viewModelProceedEnabled.getValue();
                    }


                    // a missing value counts as false
                    viewModelProceedEnabledValue = ViewDataBinding.safeUnbox(viewModelProceedEnabledGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getState();
                    }
                    // Same registration for the view-state LiveData, under local field 1.
                    updateLiveDataRegistration(1, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // With no view-state value, every derived field keeps its default: null
                    // strings, illustration 0 and both flags false. showProgress below then
                    // becomes true.
                    if (viewModelViewStateGetValue != null) {
                        // read viewModel.viewState.getValue().proceedButton
                        viewModelViewStateProceedButton = viewModelViewStateGetValue.getProceedButton();
                        // read viewModel.viewState.getValue().illustration
                        viewModelViewStateIllustration = viewModelViewStateGetValue.getIllustration();
                        // read viewModel.viewState.getValue().stateMessage
                        viewModelViewStateStateMessage = viewModelViewStateGetValue.getStateMessage();
                        // read viewModel.viewState.getValue().title
                        viewModelViewStateTitle = viewModelViewStateGetValue.getTitle();
                        // read viewModel.viewState.getValue().showProceedButton
                        viewModelViewStateShowProceedButton = viewModelViewStateGetValue.getShowProceedButton();
                        // read viewModel.viewState.getValue().description
                        viewModelViewStateDescription = viewModelViewStateGetValue.getDescription();
                        // read viewModel.viewState.getValue().showDescription
                        viewModelViewStateShowDescription = viewModelViewStateGetValue.getShowDescription();
                    }


                    // read !viewModel.viewState.getValue().showProceedButton
                    viewModelViewStateShowProgress = !viewModelViewStateShowProceedButton;
            }
        }
        // Progress bar and status text share one flag, the inverse of showProceedButton: when the
        // state shows the proceed button both get false, and the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.description, viewModelViewStateDescription);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.description, viewModelViewStateShowDescription);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.illustration, viewModelViewStateIllustration);
            TextViewBindingAdapter.setText(this.proceedButton, viewModelViewStateProceedButton);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.setShown(this.proceedButton, viewModelViewStateShowProceedButton);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.setShown(this.progress, viewModelViewStateShowProgress);
            TextViewBindingAdapter.setText(this.statusText, viewModelViewStateStateMessage);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.setShown(this.statusText, viewModelViewStateShowProgress);
            TextViewBindingAdapter.setText(this.titleTextview, viewModelViewStateTitle);
        }
        // The click listener is set only on a full invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.proceedButton.setOnClickListener(mCallback2);
        }
        // Enabled state comes from the unboxed proceed-enabled value, so a null view model,
        // LiveData or value disables the button.
        if ((dirtyFlags & 0xdL) != 0) {

            this.proceedButton.setEnabled(viewModelProceedEnabledValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.cynotor.android.installation.ir_matching.IrRecognitionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model set, a click does nothing.
            viewModel.performButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.proceedEnabled
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only when variableId is the view-model variable id; any other id is ignored
        // and returns false.
        boolean variableSet = true;
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.android.installation.ir_matching.IrRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
