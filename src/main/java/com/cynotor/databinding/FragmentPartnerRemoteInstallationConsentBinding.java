/*
 * Holds typed references to the views of a partner remote installation consent layout, along with
 * two bindable variables: the fragment and its view model. The views are a banner and header;
 * remote maintenance image, message, terms, toggle and toggle label; remote monitoring and partner
 * images; a save LoadingButton; and a support message. The setters for both variables are
 * abstract, so storing them and refreshing the views is left to a subclass.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.common.ui.customviews.LoadingButton;
import com.cynotor.partner.ui.screen.PartnerRemoteInstallationConsentFragment;
import com.cynotor.partner.viewmodel.screen.PartnerRemoteInstallationConsentFragmentViewModel;

public abstract class FragmentPartnerRemoteInstallationConsentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout banner;
    @NonNull
    public final TextView header;
    @NonNull
    public final AppCompatImageView remoteMaintenanceImage;
    @NonNull
    public final TextView remoteMaintenanceMessage;
    @NonNull
    public final TextView remoteMaintenanceTerms;
    @NonNull
    public final SwitchCompat remoteMaintenanceToggle;
    @NonNull
    public final TextView remoteMaintenanceToggleLabel;
    @NonNull
    public final AppCompatImageView remoteMonitoringImage;
    @NonNull
    public final AppCompatImageView remoteMonitoringPartnerImage;
    @NonNull
    public final LoadingButton saveButton;
    @NonNull
    public final TextView supportMessage;
    @Bindable
    protected PartnerRemoteInstallationConsentFragment mView;
    @Bindable
    protected PartnerRemoteInstallationConsentFragmentViewModel mViewModel;

    /**
     * Eleven view references are stored unchanged. The caller finds them in the inflated layout
     * and passes _localFieldCount through to ViewDataBinding, which sizes its observer slots from
     * it.
     */
    public FragmentPartnerRemoteInstallationConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout banner, TextView header, AppCompatImageView remoteMaintenanceImage,
            TextView remoteMaintenanceMessage, TextView remoteMaintenanceTerms, SwitchCompat remoteMaintenanceToggle,
            TextView remoteMaintenanceToggleLabel, AppCompatImageView remoteMonitoringImage,
            AppCompatImageView remoteMonitoringPartnerImage, LoadingButton saveButton, TextView supportMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.header = header;
        this.remoteMaintenanceImage = remoteMaintenanceImage;
        this.remoteMaintenanceMessage = remoteMaintenanceMessage;
        this.remoteMaintenanceTerms = remoteMaintenanceTerms;
        this.remoteMaintenanceToggle = remoteMaintenanceToggle;
        this.remoteMaintenanceToggleLabel = remoteMaintenanceToggleLabel;
        this.remoteMonitoringImage = remoteMonitoringImage;
        this.remoteMonitoringPartnerImage = remoteMonitoringPartnerImage;
        this.saveButton = saveButton;
        this.supportMessage = supportMessage;
    }

    /**
     * Both setters accept null, and the subclass decides which views a new fragment or view model
     * refreshes.
     */
    public abstract void setView(@Nullable PartnerRemoteInstallationConsentFragment view);

    public abstract void setViewModel(@Nullable PartnerRemoteInstallationConsentFragmentViewModel viewModel);

}
