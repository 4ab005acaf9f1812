/*
 * Binds four message text views of the remote maintenance terms screen to text LiveData from the
 * view model. Each LiveData is observed, and only the text whose value changed is set again.
 * LiveData notices go through onFieldChange to a per-field bit, setViewModel sets a shared bit and
 * invalidateAll sets a full-rebind bit. executeBindings takes and clears these bits under the
 * lock, re-reads the matching LiveData, moves its observer and then writes the texts. The titles,
 * header and banner are held but never set here.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynotor.R;
import com.cynotor.partner.viewmodel.screen.PartnerRemoteMaintenanceTermsFragmentViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentPartnerRemoteMaintenanceTermsBindingImpl extends FragmentPartnerRemoteMaintenanceTermsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 10 hold views found by resource id that have no binding expression. Slots 1
        // to 4 are the bound message views and slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.transfer_data_title, 7);
        sViewsWithIds.put(R.id.purpose_transfer_title, 8);
        sViewsWithIds.put(R.id.other_terms_title, 9);
        sViewsWithIds.put(R.id.contact_title, 10);
    }
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The -1 start value never reaches executeBindings, because the constructor's invalidateAll
     * overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentPartnerRemoteMaintenanceTermsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the indices 0 to 10 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentPartnerRemoteMaintenanceTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four LiveData slots, 0 to 3, one per message text. The view arguments follow
        // the base constructor's parameter order, not slot order: for example, the contact message
        // is slot 4 and the transfer data message is slot 1.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.contactMessage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.otherTermsMessage.setTag(null);
        this.purposeTransferMessage.setTag(null);
        this.transferDataMessage.setTag(null);
        setRootTag(root);
        // Invalidate to trigger initial binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so this bit alone re-reads and re-sets
                // all four texts.
                mDirtyFlags = 0x20L;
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
        // Slot numbers follow updateLiveDataRegistration: 0 transfer data, 1 other terms, 2
        // contact, 3 purpose transfer. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTransferDataChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onOtherTermsChanged((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onContactChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPurposeTransferChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTransferDataChanged(MutableLiveData<java.lang.String> xViewModel, int fieldId) {
        // Only fieldId 0 marks the bit and returns true. Any other fieldId is ignored and requests
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOtherTermsChanged(MutableLiveData<java.lang.CharSequence> xViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContactChanged(MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPurposeTransferChanged(MutableLiveData<java.lang.String> History, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PartnerRemoteMaintenanceTermsFragmentViewModel viewModel) {
        // 0x10 is in all four section masks, so a new or null view model re-reads every LiveData
        // and sets every message text again.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransferDataMessageValue = null;
        java.lang.String viewModelContactMessageValue = null;
        java.lang.String viewModelPurposeTransferMessageValue = null;
        PartnerRemoteMaintenanceTermsFragmentViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelOtherTermsMessageValue = null;
        LiveData<java.lang.String> viewModelPurposeTransferMessage = null;
        LiveData<java.lang.String> viewModelContactMessage = null;
        LiveData<java.lang.String> viewModelTransferDataMessage = null;
        LiveData<java.lang.CharSequence> viewModelOtherTermsMessage = null;

        // Each inner mask is one field bit plus 0x10 and 0x20. For example, a contact change gives
        // 0x4: it matches 0x34 but not 0x31, 0x32 or 0x38, so only contactMessage is re-read and
        // re-set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelTransferDataMessage = viewModel.getTransferDataMessage();
                }
                // A null LiveData, from a missing view model or a null getter result, unregisters
                // slot 0. Otherwise the observer moves to this LiveData.
                updateLiveDataRegistration(0, viewModelTransferDataMessage);


                if (viewModelTransferDataMessage != null) {
                    viewModelTransferDataMessageValue = viewModelTransferDataMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // The other terms text is a CharSequence LiveData, unlike the three String
                    // ones, so whatever CharSequence it holds is passed to setText as is.
                    viewModelOtherTermsMessage = viewModel.getOtherTermsMessage();
                }
                updateLiveDataRegistration(1, viewModelOtherTermsMessage);


                if (viewModelOtherTermsMessage != null) {
                    viewModelOtherTermsMessageValue = viewModelOtherTermsMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelContactMessage = viewModel.getContactMessage();
                }
                updateLiveDataRegistration(2, viewModelContactMessage);


                if (viewModelContactMessage != null) {
                    viewModelContactMessageValue = viewModelContactMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelPurposeTransferMessage = viewModel.getPurposeTransferDataMessage();
                }
                updateLiveDataRegistration(3, viewModelPurposeTransferMessage);


                if (viewModelPurposeTransferMessage != null) {
                    viewModelPurposeTransferMessageValue = viewModelPurposeTransferMessage.getValue();
                }
            }
        }
        // A text is set only when its section ran above. A null LiveData or a null value passes
        // null to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.contactMessage, viewModelContactMessageValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.otherTermsMessage, viewModelOtherTermsMessageValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.purposeTransferMessage, viewModelPurposeTransferMessageValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.transferDataMessage, viewModelTransferDataMessageValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.transferDataMessage
        flag 1 (0x2L): viewModel.otherTermsMessage
        flag 2 (0x4L): viewModel.contactMessage
        flag 3 (0x8L): viewModel.purposeTransferMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A wrong variable type throws ClassCastException at the cast. Any other id returns false
        // and leaves the binding unchanged.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((PartnerRemoteMaintenanceTermsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
