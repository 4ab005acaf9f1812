/*
 * Binds the remote-model identification layout to IdentifyRemoteViewModel in both directions. The
 * modelName LiveData fills the text field, and typing writes back into it through an inverse
 * binding listener. The confirm button is enabled by modelNameFilledIn and calls submitModelName
 * when clicked, while the can't-find text calls skipModelName. Setters and LiveData handlers set
 * bits in mDirtyFlags under the object lock, and executeBindings clears them and redoes only what
 * they cover: 0x1 modelNameFilledIn, 0x2 modelName, 0x4 the view model, 0x8 a full refresh.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class FragmentIdentifyRemoteModelBindingImpl extends FragmentIdentifyRemoteModelBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views without binding expressions sit in slots 4 to 6. Slots 0 to 3 are found
     * through their binding tags, which the constructor later clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_identify_remote_model_title, 4);
        sViewsWithIds.put(R.id.tv_identify_remote_model_description, 5);
        sViewsWithIds.put(R.id.iv_remote_picture_instructions_icon, 6);
    }
    // click listeners
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etRemoteModelInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once executeBindings has installed it, and pushes the new text
        // into the view model's modelName. The text is dropped if the view model or its LiveData
        // is null. The write notifies the observer on local field 1, which leads to a rebind that
        // writes the same text back. The library's setText adapter leaves the field alone when the
        // text is unchanged, which stops the cycle there.
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemoteModelInput);
            // localize variables for thread safety
            // viewModelModelName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.modelName != null
            boolean viewModelModelNameJavaLangObjectNull = false;
            // viewModel
            com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModelName = viewModel.getModelName();

                viewModelModelNameJavaLangObjectNull = (viewModelModelName) != (null);
                if (viewModelModelNameJavaLangObjectNull) {




                    viewModelModelName.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIdentifyRemoteModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots in total, one for each view this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentIdentifyRemoteModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for modelNameFilledIn and 1 for modelName.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnConfirmModel.setTag(null);
        this.etRemoteModelInput.setTag(null);
        this.svIdentifyRemoteModelContainer.setTag(null);
        this.tvCantFindModel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside every mask executeBindings tests (0xf, 0xd, 0xe and 0x8
                // itself), so this value alone redoes both bindings and installs the listeners.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is modelNameFilledIn and 1
        // is modelName. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onConfirmEnabledChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onInputTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onConfirmEnabledChanged(androidx.lifecycle.LiveData ViewModel, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets 0x1. Of the narrow
        // masks, only 0xd includes that bit, so only the button's enabled state is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputTextChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        // Bit 0x2 matches only the 0xe masks, so only the text field is refreshed from modelName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel ViewModel) {
        // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads both LiveData from the new
        // view model and moves both observer registrations to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step, so a change arriving during the
        // pass sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelConfirmEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelModelName = null;
        com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel viewModel = mViewModel;
        java.lang.String viewModelModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfirmEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1, so this block runs on a modelNameFilledIn change, a new view
            // model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modelNameFilledIn
                        viewModelConfirmEnabled = viewModel.getModelNameFilledIn();
                    }
                    updateLiveDataRegistration(0, viewModelConfirmEnabled);


                    if (viewModelConfirmEnabled != null) {
                        // read viewModel.modelNameFilledIn value
                        viewModelConfirmEnabledGetValue = viewModelConfirmEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modelName
                        viewModelModelName = viewModel.getModelName();
                    }
                    updateLiveDataRegistration(1, viewModelModelName);


                    if (viewModelModelName != null) {
                        // read viewModel.modelName value
                        viewModelModelNameGetValue = viewModelModelName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null Boolean into false, so the button stays disabled while there
            // is no view model, no LiveData or no value yet.
            this.btnConfirmModel.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmEnabledGetValue));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConfirmModel.setOnClickListener(mCallback63);
            // Only the inverse listener is passed; the before, on and after text watcher slots are
            // null. It is installed once, on full refresh, and from then on edits reach the
            // listener defined above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemoteModelInput, null, null, null, etRemoteModelInputandroidTextAttrChanged);
            this.tvCantFindModel.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs under 0xe = 0x8 | 0x4 | 0x2, which includes the pass that follows the inverse
            // listener's own write to modelName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemoteModelInput, viewModelModelNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Callback id 1 belongs to btnConfirmModel and id 2 to tvCantFindModel. Both ids do
        // nothing while no view model is set.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitModelName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipModelName();
                }
                break;
            }
        }
    }

    /**
     * Accepts only the viewModel BR id and returns false for any other id. A value of another type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
