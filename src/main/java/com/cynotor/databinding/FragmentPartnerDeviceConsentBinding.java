/*
 * Holds typed references to the views of a partner device consent layout: a banner, a terms
 * TextView, device and partner images, description and message TextViews and a LoadingButton for
 * saving. It also carries two bindable variables, the fragment and its view model. A subclass
 * implements the abstract setters, taking content from the view model and using the fragment as
 * the target of a click.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.common.ui.customviews.LoadingButton;
import com.cynotor.partner.ui.screen.PartnerDeviceConsentFragment;
import com.cynotor.partner.viewmodel.screen.PartnerDeviceConsentFragmentViewModel;

public abstract class FragmentPartnerDeviceConsentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout banner;
    @NonNull
    public final TextView dataTransferTerms;
    @NonNull
    public final AppCompatImageView deviceImage;
    @NonNull
    public final TextView partnerDescription;
    @NonNull
    public final AppCompatImageView partnerImage;
    @NonNull
    public final TextView partnerMessage;
    @NonNull
    public final LoadingButton saveButton;
    /**
     * This is kept apart from the view model because the subclass reads it when a click arrives,
     * not during a binding pass.
     */
    @Bindable
    protected PartnerDeviceConsentFragment mView;
    @Bindable
    protected PartnerDeviceConsentFragmentViewModel mViewModel;

    /**
     * The constructor stores seven view references as given. The subclass looks them up and
     * supplies the observer count.
     */
    public FragmentPartnerDeviceConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout banner, TextView dataTransferTerms, AppCompatImageView deviceImage,
            TextView partnerDescription, AppCompatImageView partnerImage, TextView partnerMessage,
            LoadingButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.dataTransferTerms = dataTransferTerms;
        this.deviceImage = deviceImage;
        this.partnerDescription = partnerDescription;
        this.partnerImage = partnerImage;
        this.partnerMessage = partnerMessage;
        this.saveButton = saveButton;
    }

    public abstract void setView(@Nullable PartnerDeviceConsentFragment view);

    public abstract void setViewModel(@Nullable PartnerDeviceConsentFragmentViewModel viewModel);

}
