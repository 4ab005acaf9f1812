/*
 * Binds the partner remote-installation consent screen to its view model and fragment. View model
 * LiveData values drive two text views, a switch, a partner image and a loading button. A click on
 * the terms text calls back into the fragment, and switch changes are written back to a view-model
 * LiveData. Each LiveData change or variable setter sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and re-applies only the
 * values whose bits are set. invalidateAll sets the full-rebind bit 0x80 from the constructor, so
 * the first pass binds everything.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynotor.R;
import com.cynotor.common.ui.customviews.LoadingButton;
import com.cynotor.common.ui.databinding.ImageViewBindingAdapter;
import com.cynotor.common.ui.databinding.LoadingButtonBindingAdapter;
import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.partner.ui.screen.PartnerRemoteInstallationConsentFragment;
import com.cynotor.partner.viewmodel.screen.PartnerRemoteInstallationConsentFragmentViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FragmentPartnerRemoteInstallationConsentBindingImpl extends FragmentPartnerRemoteInstallationConsentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expression are found by resource id and put in array slots 7
        // to 11. Slots 1 to 6 hold the bound views and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.remote_monitoring_image, 9);
        sViewsWithIds.put(R.id.remote_maintenance_image, 10);
        sViewsWithIds.put(R.id.remote_maintenance_toggle_label, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x10 are the five LiveData fields, in onFieldChange order. 0x20 is the fragment
     * variable, 0x40 the view model and 0x80 a full rebind. The -1 start value is replaced by 0x80
     * before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentPartnerRemoteInstallationConsentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must cover every slot index cast below, 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentPartnerRemoteInstallationConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes. It matches local field ids
        // 0 to 4 used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.cynotor.common.ui.customviews.LoadingButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views' tags are reset to null now that each view is held in a field.
        this.mboundView0.setTag(null);
        this.remoteMaintenanceMessage.setTag(null);
        this.remoteMaintenanceTerms.setTag(null);
        this.remoteMaintenanceToggle.setTag(null);
        this.remoteMonitoringPartnerImage.setTag(null);
        this.saveButton.setTag(null);
        this.supportMessage.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback, so _internalCallbackOnClick never looks at sourceId.
        mCallback1 = new OnClickListener(this, 1);
        // Invalidate to trigger initial binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 alone is enough: every section mask
                // in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because sIncludes is null and there are no
            // included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 support message, 1
        // loader, 2 partner logo, 3 description, 4 toggle state. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onSupportMessageChanged((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onImageChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onRemoteMaintenanceMessageChanged((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onToggleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSupportMessageChanged(MutableLiveData<java.lang.CharSequence> xToActivity, int fieldId) {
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
    /**
     * For example, showLoader becoming true gives dirtyFlags 0x2. Only the 0xc2 section then runs,
     * so bindShowLoader receives true and no other view is touched.
     */
    private boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> xViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(MutableLiveData<java.lang.Integer> xViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemoteMaintenanceMessageChanged(MutableLiveData<java.lang.CharSequence> xViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToggleChanged(MutableLiveData<java.lang.Boolean> xViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setView(@Nullable PartnerRemoteInstallationConsentFragment view) {
        // The fragment is read only when the terms text is clicked. 0x20 is therefore left out of
        // every section mask, so setting the fragment alone re-applies no view values.
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // This tells property-change listeners on this binding that the variable changed. The
        // rebind itself is only requested here, not run.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PartnerRemoteInstallationConsentFragmentViewModel viewModel) {
        // A new or null view model sets 0x40, which is in every section mask. All five LiveData
        // values are then fetched again and their observers move to the new objects.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being updated sets fresh bits. That change triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelSupportMessage = null;
        java.lang.CharSequence viewModelRemoteMaintenanceMessage = null;
        boolean viewModelLoading = false;
        java.lang.Integer viewModelPartnerImage = null;
        PartnerRemoteInstallationConsentFragmentViewModel viewModel = mViewModel;
        boolean viewModelRemoteMaintenanceEnabled = false;
        LiveData<java.lang.CharSequence> viewModelSupportMessageGet = null;
        LiveData<java.lang.Boolean> viewModelLoadingGet = null;
        LiveData<java.lang.CharSequence> viewModelRemoteMaintenanceMessageGet = null;
        LiveData<java.lang.Integer> viewModelPartnerImageGet = null;
        LiveData<java.lang.Boolean> viewModelRemoteMaintenanceEnabledGet = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelRemoteMaintenanceEnabledGetValue = null;

        // 0xdf is every bit except 0x20, and each inner mask is one field bit plus 0x40 and 0x80.
        // For example, a support message change alone gives 0x1: only 0xc1 matches, so just that
        // text is read and set.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelSupportMessageGet = viewModel.getSupportMessage();
                }
                // Registering a null LiveData drops the observer held for slot 0. This happens
                // when there is no view model or the getter returns null. Otherwise the observer
                // moves to the current LiveData.
                updateLiveDataRegistration(0, viewModelSupportMessageGet);


                if (viewModelSupportMessageGet != null) {
                    viewModelSupportMessage = viewModelSupportMessageGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingGet = viewModel.getShowLoader();
                }
                updateLiveDataRegistration(1, viewModelLoadingGet);


                if (viewModelLoadingGet != null) {
                    viewModelLoadingGetValue = viewModelLoadingGet.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a loader LiveData with no value
                // yet shows no loader.
                viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // The partner image comes from getPartnerLogo. Its Integer may be null and is
                    // passed on unchanged.
                    viewModelPartnerImageGet = viewModel.getPartnerLogo();
                }
                updateLiveDataRegistration(2, viewModelPartnerImageGet);


                if (viewModelPartnerImageGet != null) {
                    viewModelPartnerImage = viewModelPartnerImageGet.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // The remote maintenance message text is read from getDescription.
                    viewModelRemoteMaintenanceMessageGet = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, viewModelRemoteMaintenanceMessageGet);


                if (viewModelRemoteMaintenanceMessageGet != null) {
                    viewModelRemoteMaintenanceMessage = viewModelRemoteMaintenanceMessageGet.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // This is the same MutableLiveData that the inverse listener writes the switch
                    // state into.
                    viewModelRemoteMaintenanceEnabledGet = viewModel.getRemoteMaintenanceToggleState();
                }
                updateLiveDataRegistration(4, viewModelRemoteMaintenanceEnabledGet);


                if (viewModelRemoteMaintenanceEnabledGet != null) {
                    viewModelRemoteMaintenanceEnabledGetValue = viewModelRemoteMaintenanceEnabledGet.getValue();
                }


                viewModelRemoteMaintenanceEnabled = ViewDataBinding.safeUnbox(viewModelRemoteMaintenanceEnabledGetValue);
            }
        }
        // Each view update reuses its section's mask, so a view is set only in a pass where its
        // value was just computed above.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.remoteMaintenanceMessage, viewModelRemoteMaintenanceMessage);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listeners and the button's fixed text, text color and progress tint depend on no
            // variable. They are therefore set only on a full rebind.
            this.remoteMaintenanceTerms.setOnClickListener(mCallback1);
            // No plain checked-change listener is passed. The inverse listener alone carries user
            // toggles back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.remoteMaintenanceToggle, null, remoteMaintenanceToggleandroidCheckedAttrChanged);
            LoadingButtonBindingAdapter.bindButtonText(this.saveButton, this.saveButton.getResources().getString(R.string.userConsent_remoteMaintenance_nextButton));
            LoadingButtonBindingAdapter.bindTextColor(this.saveButton, ViewDataBinding.getColorFromResource(this.saveButton, R.color.hyperLinkBlue));
            LoadingButtonBindingAdapter.bindProgressBarTint(this.saveButton, ViewDataBinding.getColorFromResource(this.saveButton, R.color.hyperLinkBlue));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // After a user toggle, the inverse listener's write marks 0x10. This line then sets
            // the switch to the value it already shows.
            CompoundButtonBindingAdapter.setChecked(this.remoteMaintenanceToggle, viewModelRemoteMaintenanceEnabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ImageViewBindingAdapter.bindImageResourceOrHide(this.remoteMonitoringPartnerImage, viewModelPartnerImage);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


            LoadingButtonBindingAdapter.bindShowLoader(this.saveButton, viewModelLoading);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.supportMessage, viewModelSupportMessage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mView is read at click time, so a fragment set since the last rebind is still reached.
        // With no fragment set, the click does nothing.
        PartnerRemoteInstallationConsentFragment view = this.mView;
        if (view != null) {
            view.notifyMonitoringRequested();
        }
    }
    // Writes the toggle's checked state back to the view model.
    private InverseBindingListener remoteMaintenanceToggleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its toggle LiveData is null, the change is dropped. setValue
            // must run on the main thread, as for any MutableLiveData.
            boolean callbackArg0 = remoteMaintenanceToggle.isChecked();
            PartnerRemoteInstallationConsentFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.Boolean> viewModelRemoteMaintenanceEnabled = viewModel.getRemoteMaintenanceToggleState();
                if (viewModelRemoteMaintenanceEnabled != null) {
                    viewModelRemoteMaintenanceEnabled.setValue(callbackArg0);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The cast throws ClassCastException for a variable of the wrong type. An id other than
        // view or viewModel returns false and changes nothing.
        boolean variableSet = true;
        if (com.cynotor.BR.view == variableId) {
            setView((PartnerRemoteInstallationConsentFragment) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((PartnerRemoteInstallationConsentFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
