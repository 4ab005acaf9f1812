/*
 * Keeps the brand text field and the Done button in step with the view model's brand name
 * LiveData, in both directions. Typing pushes the text into the LiveData through an inverse
 * listener. A LiveData change, a new model or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind, and executeBindings later reads and clears those bits to refresh the views.
 * Bit 0x1 marks a LiveData change, 0x2 a new model and 0x4 a full refresh, and only a full refresh
 * attaches the click listener and text watcher. A Done click calls submitBrandName on the current
 * model.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynotor.R;
import com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel;
import com.cynotor.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentTypeInBrandBindingImpl extends FragmentTypeInBrandBinding implements OnClickListener.Listener {
    private final View.OnClickListener mCallback62;
    /**
     * Runs on each text change in etBrandInput and copies the current text into brandName. It does
     * nothing while no model is set or while the model's brandName is null.
     */
    private InverseBindingListener etBrandInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etBrandInput);
            TypeInBrandFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData brandNameLiveData = viewModel.getBrandName();
                if ((brandNameLiveData) != null) {
                    (brandNameLiveData).setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4, so the
     * first pass both wires the listeners and reads the model.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three view ids that carry no binding expressions to slots 3 to 5 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_type_in_brand_container, 3);
        sViewsWithIds.put(R.id.tv_type_in_brand_title, 4);
        sViewsWithIds.put(R.id.iv_type_in_brand_image, 5);
    }

    public FragmentTypeInBrandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Of the six requested slots, slot 0 holds the root scroll view, slot 1 the text field,
        // slot 2 the button, and slots 3 to 5 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentTypeInBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed field, id 0, which is used for the brandName
        // LiveData.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that were used to locate the views that have no entry in
        // sViewsWithIds.
        this.btnDone.setTag(null);
        this.etBrandInput.setTag(null);
        this.svTypeInBrandContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.cynotor.generated.callback.OnClickListener(this, 1);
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
            // Any remaining bit means a refresh is still owed, for example after setViewModel and
            // before executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLiveData(MutableLiveData ViewModelLiveData, int fieldId) {
        // Only field id 0, the LiveData value itself, marks the view dirty, and returning true
        // lets the base class schedule a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so a concurrent setViewModel cannot swap it out
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, a click is dropped silently. sourceId is not checked, because this
        // binding creates only one click callback.
        if (viewModelJavaLangObjectNull) {




            viewModel.submitBrandName();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelLiveData = null;
        com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel viewModel = mViewModel;
        boolean viewModelLiveDataGetValueJavaLangObjectNull = false;
        java.lang.String viewModelLiveDataGetValue = null;
        boolean viewModelLiveDataGetValueIsEmptyViewModelLiveDataGetValue = false;
        boolean viewModelLiveDataGetValueIsEmptyViewModelLiveDataGetValueViewModelLiveDataGetValueJavaLangObjectNull = false;
        int viewModelLiveDataGetValueJavaLangObjectNullInt0 = 0;

        // Any of the three bits causes brandName to be read again. With a null model the LiveData
        // stays null, and registering null drops any earlier observation.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.brandName
                    viewModelLiveData = viewModel.getBrandName();
                }
            updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    // read viewModel.brandName.getValue()
                    viewModelLiveDataGetValue = (java.lang.String) viewModelLiveData.getValue();
                }


                // read viewModel.brandName.getValue() != null
                viewModelLiveDataGetValueJavaLangObjectNull = (viewModelLiveDataGetValue) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLiveDataGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.brandName.getValue().isEmpty()
                viewModelLiveDataGetValueIsEmptyViewModelLiveDataGetValue = (viewModelLiveDataGetValue != null) ? viewModelLiveDataGetValue.isEmpty() : false;
                // read !viewModel.brandName.getValue().isEmpty()
                viewModelLiveDataGetValueIsEmptyViewModelLiveDataGetValueViewModelLiveDataGetValueJavaLangObjectNull = !viewModelLiveDataGetValueIsEmptyViewModelLiveDataGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.brandName.getValue() != null ? !viewModel.brandName.getValue().isEmpty() : false
            viewModelLiveDataGetValueJavaLangObjectNullInt0 = ((viewModelLiveDataGetValueJavaLangObjectNull) ? (viewModelLiveDataGetValueIsEmptyViewModelLiveDataGetValueViewModelLiveDataGetValueJavaLangObjectNull) : false) ? 1 : 0;

            // The button is enabled only for a non-null, non-empty name. For example, null or ""
            // disables it, while "abc" enables it.
            this.btnDone.setEnabled(((viewModelLiveDataGetValueJavaLangObjectNull) && ((viewModelLiveDataGetValueJavaLangObjectNullInt0) != 0)));
            TextViewBindingAdapter.setText(this.etBrandInput, viewModelLiveDataGetValue);
        }
        // Listeners are attached only on a full refresh, not on every value change, because they
        // read mViewModel at the moment they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnDone.setOnClickListener(mCallback62);
            TextViewBindingAdapter.setTextWatcher(etBrandInput, null, null, null, etBrandInputandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable other than viewModel, so callers can tell the variable
        // does not belong to this layout.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
