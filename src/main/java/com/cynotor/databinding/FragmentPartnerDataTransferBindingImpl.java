/*
 * Connects a PartnerDataTransferFragmentViewModel to the data-transfer layout by observing three
 * CharSequence LiveData values and copying them into three message TextViews. Setting the view
 * model, a LiveData change or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * TextViews whose bits are set. Each pass registers the LiveData observers by slot number 0 to 2,
 * and onFieldChange maps the same slot numbers back to dirty bits.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.BR;
import com.cynotor.partner.viewmodel.screen.PartnerDataTransferFragmentViewModel;

public class FragmentPartnerDataTransferBindingImpl extends FragmentPartnerDataTransferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression, keyed to their slot in the bindings
        // array. Slots 0 to 3, the root ScrollView and the three message views, are found through
        // their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynotor.R.id.banner, 4);
        sViewsWithIds.put(com.cynotor.R.id.header, 5);
        sViewsWithIds.put(com.cynotor.R.id.transfer_data_title, 6);
        sViewsWithIds.put(com.cynotor.R.id.purpose_transfer_title, 7);
        sViewsWithIds.put(com.cynotor.R.id.other_terms_title, 8);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentPartnerDataTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, the highest of which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentPartnerDataTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot per LiveData: 0 for transfer data, 1 for other terms
        // and 2 for purpose transfer.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags used to find these views during lookup are cleared here, and setRootTag then
        // sets the root's own tag.
        this.mboundView0.setTag(null);
        this.otherTermsMessage.setTag(null);
        this.purposeTransferMessage.setTag(null);
        this.transferDataMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 is in every mask in executeBindings, so
                // it alone forces all three messages to be re-read. mDirtyFlags starts with every
                // bit set, and the constructor's call here replaces that with 0x10.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((PartnerDataTransferFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PartnerDataTransferFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three section masks, so a new view model, or null, re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. An unknown slot
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onTransferDataChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onOtherTermsChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onPurposeTransferChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onOtherTermsChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelOtherTermsMessage, int fieldId) {
        // Only a whole-value change (BR._all) marks the text dirty. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPurposeTransferChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPurposeTransferDataMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTransferDataChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTransferDataMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTransferDataMessage = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelOtherTermsMessage = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelPurposeTransferDataMessage = null;
        java.lang.CharSequence viewModelPurposeTransferDataMessageGetValue = null;
        java.lang.CharSequence viewModelTransferDataMessageGetValue = null;
        com.cynotor.partner.viewmodel.screen.PartnerDataTransferFragmentViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelOtherTermsMessageGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 combines transfer data 0x1, view model 0x8 and full refresh 0x10. Example:
                // if only otherTermsMessage changed, dirtyFlags is 0x2. Then 0x2 & 0x19 and 0x2 &
                // 0x1c are 0, so only the 0x1a section and its setText run.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.transferDataMessage
                            viewModelTransferDataMessage = viewModel.getTransferDataMessage();
                        }
                        // Registering even when the LiveData is null removes the observer left on
                        // a LiveData from a previous view model.
                        updateLiveDataRegistration(0, viewModelTransferDataMessage);


                        if (viewModelTransferDataMessage != null) {
                            // read ViewModel.transferDataMessage.getValue()
                            viewModelTransferDataMessageGetValue = viewModelTransferDataMessage.getValue();
                        }
                }
                // 0x1a combines other terms 0x2, view model 0x8 and full refresh 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.otherTermsMessage
                            viewModelOtherTermsMessage = viewModel.getOtherTermsMessage();
                        }
                        updateLiveDataRegistration(1, viewModelOtherTermsMessage);


                        if (viewModelOtherTermsMessage != null) {
                            // read ViewModel.otherTermsMessage.getValue()
                            viewModelOtherTermsMessageGetValue = viewModelOtherTermsMessage.getValue();
                        }
                }
                // 0x1c combines purpose transfer 0x4, view model 0x8 and full refresh 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.purposeTransferDataMessage
                            viewModelPurposeTransferDataMessage = viewModel.getPurposeTransferDataMessage();
                        }
                        updateLiveDataRegistration(2, viewModelPurposeTransferDataMessage);


                        if (viewModelPurposeTransferDataMessage != null) {
                            // read ViewModel.purposeTransferDataMessage.getValue()
                            viewModelPurposeTransferDataMessageGetValue = viewModelPurposeTransferDataMessage.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The value stays null when there is no view model, no LiveData or no value yet, and
            // the TextView is then given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherTermsMessage, viewModelOtherTermsMessageGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purposeTransferMessage, viewModelPurposeTransferDataMessageGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferDataMessage, viewModelTransferDataMessageGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transferDataMessage
        flag 1 (0x2L): viewModel.otherTermsMessage
        flag 2 (0x4L): viewModel.purposeTransferDataMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
