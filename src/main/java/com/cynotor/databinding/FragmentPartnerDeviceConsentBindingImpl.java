/*
 * Binds a PartnerDeviceConsentFragmentViewModel and a PartnerDeviceConsentFragment to the device
 * consent layout. Five view-model LiveData values (description, device image, loader state,
 * partner logo and partner message) are observed in slots 0 to 4. A change, a new variable or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits under the lock and updates only the views whose masks match. A click on the
 * data-transfer terms goes through mCallback12 to _internalCallbackOnClick, which calls the
 * fragment.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.BR;
import com.cynotor.R;

public class FragmentPartnerDeviceConsentBindingImpl extends FragmentPartnerDeviceConsentBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the banner has an id without a bound expression. Slots 0 to 6, the root and the
        // bound views, are found through their layout tags.
        sViewsWithIds.put(R.id.banner, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentPartnerDeviceConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7: 0 root, 1 device image, 2 partner image, 3 message, 4
        // description, 5 terms, 6 save button and 7 banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPartnerDeviceConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observer slot per LiveData, matching the slot numbers used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.cynotor.common.ui.customviews.LoadingButton) bindings[6]
            );
        // The lookup tags on the bound views are cleared once the views are found, and setRootTag
        // then tags the root.
        this.dataTransferTerms.setTag(null);
        this.deviceImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partnerDescription.setTag(null);
        this.partnerImage.setTag(null);
        this.partnerMessage.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        // mCallback12 is created just before this call with source id 1, so the first pass already
        // has a listener to attach to the terms view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and appears in every mask. It is also the only bit
                // that reapplies the click listener and the save button's colors and text.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view bit 0x20, even though no view
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted, view and viewModel. Any other id returns false.
        if (BR.view == variableId) {
            setView((com.cynotor.partner.ui.screen.PartnerDeviceConsentFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cynotor.partner.viewmodel.screen.PartnerDeviceConsentFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.cynotor.partner.ui.screen.PartnerDeviceConsentFragment View) {
        this.mView = View;
        synchronized(this) {
            // 0x20 appears in no mask of executeBindings, so setting the fragment only schedules a
            // pass that changes nothing. The fragment is read at click time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cynotor.partner.viewmodel.screen.PartnerDeviceConsentFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in all five content masks, so a new view model re-reads and
            // re-registers every LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Despite the handler names, slot 2 is the showLoader LiveData and slot 3 is the
        // partnerLogo LiveData.
        switch (localFieldId) {
            case 0 :
                return onPartnerDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onDeviceImageChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSaveEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPartnerImageChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onPartnerMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onDeviceImageChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDeviceImage, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit. Returning true makes ViewDataBinding
        // schedule a rebind, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPartnerDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPartnerDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSaveEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoader, int fieldId) {
        // Sets 0x4, which the 0xc4 mask tests to refresh the save button's loader state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPartnerImageChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPartnerLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPartnerMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPartnerMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cynotor.partner.ui.screen.PartnerDeviceConsentFragment View = mView;
        // View != null
        boolean viewJavaLangObjectNull = false;



        // sourceId is not consulted, since mCallback12 is the only callback. With no fragment set,
        // the click does nothing.
        viewJavaLangObjectNull = (View) != (null);
        if (viewJavaLangObjectNull) {




            View.notifyConsentRequested();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change during this pass sets
            // new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelPartnerDescription = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDeviceImage = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelPartnerMessage = null;
        java.lang.CharSequence viewModelPartnerDescriptionGetValue = null;
        java.lang.Integer viewModelDeviceImageGetValue = null;
        java.lang.Integer viewModelPartnerLogoGetValue = null;
        java.lang.Boolean viewModelShowLoaderGetValue = null;
        boolean viewModelShowLoaderGetValueJavaLangBooleanFalse = false;
        java.lang.CharSequence viewModelPartnerMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoader = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPartnerLogo = null;
        com.cynotor.partner.viewmodel.screen.PartnerDeviceConsentFragmentViewModel viewModel = mViewModel;
        // This holds the unboxed device image id, which becomes 0 when the LiveData or its value
        // is missing.
        int androidxDatabindingEmptyDataBindingComIfViewModelDeviceImageGetValueViewModelDeviceImageGetValue0 = 0;

        // 0xdf is every bit except 0x20, the view bit, which none of the LiveData sections depend
        // on.
        if ((dirtyFlags & 0xdfL) != 0) {


                // 0xc1 combines description 0x1, view model 0x40 and full refresh 0x80. Example:
                // if only partnerMessage changed, dirtyFlags is 0x10. It passes 0xdf, but of the
                // sections only 0xd0 matches, so only partnerMessage is re-read and set.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.partnerDescription
                            viewModelPartnerDescription = viewModel.getPartnerDescription();
                        }
                        // Passing null when there is no view model removes the observer still
                        // attached to the previous view model's LiveData.
                        updateLiveDataRegistration(0, viewModelPartnerDescription);


                        if (viewModelPartnerDescription != null) {
                            // read ViewModel.partnerDescription.getValue()
                            viewModelPartnerDescriptionGetValue = viewModelPartnerDescription.getValue();
                        }
                }
                // safeUnbox turns a missing value into 0, so setImageResource later receives
                // resource id 0 when there is no view model or no value.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.deviceImage
                            viewModelDeviceImage = viewModel.getDeviceImage();
                        }
                        updateLiveDataRegistration(1, viewModelDeviceImage);


                        if (viewModelDeviceImage != null) {
                            // read ViewModel.deviceImage.getValue()
                            viewModelDeviceImageGetValue = viewModelDeviceImage.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.deviceImage.getValue())
                        androidxDatabindingEmptyDataBindingComIfViewModelDeviceImageGetValueViewModelDeviceImageGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceImageGetValue);
                }
                // showLoader is unboxed the same way, so a missing value reaches the button as
                // false.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.showLoader
                            viewModelShowLoader = viewModel.getShowLoader();
                        }
                        updateLiveDataRegistration(2, viewModelShowLoader);


                        if (viewModelShowLoader != null) {
                            // read ViewModel.showLoader.getValue()
                            viewModelShowLoaderGetValue = viewModelShowLoader.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showLoader.getValue())
                        viewModelShowLoaderGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoaderGetValue);
                }
                // 0xc8 combines partner logo 0x8, view model 0x40 and full refresh 0x80.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.partnerLogo
                            viewModelPartnerLogo = viewModel.getPartnerLogo();
                        }
                        updateLiveDataRegistration(3, viewModelPartnerLogo);


                        // The partner logo stays boxed, so bindImageResourceOrHide receives null
                        // when there is no value.
                        if (viewModelPartnerLogo != null) {
                            // read ViewModel.partnerLogo.getValue()
                            viewModelPartnerLogoGetValue = viewModelPartnerLogo.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.partnerMessage
                            viewModelPartnerMessage = viewModel.getPartnerMessage();
                        }
                        updateLiveDataRegistration(4, viewModelPartnerMessage);


                        if (viewModelPartnerMessage != null) {
                            // read ViewModel.partnerMessage.getValue()
                            viewModelPartnerMessageGetValue = viewModelPartnerMessage.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // These calls use no variable, so they run only on a full refresh. Replacing the view
            // model does not reapply them.
            this.dataTransferTerms.setOnClickListener(mCallback12);
            com.cynotor.common.ui.databinding.LoadingButtonBindingAdapter.bindTextColor(this.saveButton, androidx.databinding.ViewDataBinding.getColorFromResource(saveButton, R.color.hyperLinkBlue));
            com.cynotor.common.ui.databinding.LoadingButtonBindingAdapter.bindProgressBarTint(this.saveButton, androidx.databinding.ViewDataBinding.getColorFromResource(saveButton, R.color.hyperLinkBlue));
            com.cynotor.common.ui.databinding.LoadingButtonBindingAdapter.bindButtonText(this.saveButton, this.saveButton.getResources().getString(R.string.userConsent_partnerDevice_acceptAndContinueButton));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives 0 when the device image is missing, as unboxed above.
            this.deviceImage.setImageResource(androidxDatabindingEmptyDataBindingComIfViewModelDeviceImageGetValueViewModelDeviceImageGetValue0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerDescription, viewModelPartnerDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The adapter gets the boxed Integer, null included, unlike the device image.
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResourceOrHide(this.partnerImage, viewModelPartnerLogoGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerMessage, viewModelPartnerMessageGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // bindShowLoader gets the unboxed flag, which is false when the view model or the
            // value is missing.
            com.cynotor.common.ui.databinding.LoadingButtonBindingAdapter.bindShowLoader(this.saveButton, viewModelShowLoaderGetValueJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.partnerDescription
        flag 1 (0x2L): viewModel.deviceImage
        flag 2 (0x4L): viewModel.showLoader
        flag 3 (0x8L): viewModel.partnerLogo
        flag 4 (0x10L): viewModel.partnerMessage
        flag 5 (0x20L): view
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
