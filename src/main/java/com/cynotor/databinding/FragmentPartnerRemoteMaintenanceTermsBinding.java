/*
 * Holds the views of the remote maintenance terms screen and the view model variable, and leaves
 * how values reach the views to a subclass. The constructor stores the ten views it is given in
 * final fields, which the subclass's bindings read. setViewModel is the only way callers supply
 * data.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.partner.viewmodel.screen.PartnerRemoteMaintenanceTermsFragmentViewModel;

public abstract class FragmentPartnerRemoteMaintenanceTermsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final TextView contactMessage;
    @NonNull
    public final TextView contactTitle;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView otherTermsMessage;
    @NonNull
    public final TextView otherTermsTitle;
    @NonNull
    public final TextView purposeTransferMessage;
    @NonNull
    public final TextView purposeTransferTitle;
    @NonNull
    public final TextView transferDataMessage;
    @NonNull
    public final TextView transferDataTitle;
    /**
     * Protected so the subclass can read the current view model while rebinding. It is null until
     * setViewModel is called.
     */
    protected PartnerRemoteMaintenanceTermsFragmentViewModel mViewModel;

    public FragmentPartnerRemoteMaintenanceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout banner
        , android.widget.TextView contactMessage
        , android.widget.TextView contactTitle
        , android.widget.TextView header
        , android.widget.TextView otherTermsMessage
        , android.widget.TextView otherTermsTitle
        , android.widget.TextView purposeTransferMessage
        , android.widget.TextView purposeTransferTitle
        , android.widget.TextView transferDataMessage
        , android.widget.TextView transferDataTitle
        ) {
        // _localFieldCount goes straight to ViewDataBinding and sets how many observer slots the
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
                this.banner = banner;
                this.contactMessage = contactMessage;
                this.contactTitle = contactTitle;
                this.header = header;
                this.otherTermsMessage = otherTermsMessage;
                this.otherTermsTitle = otherTermsTitle;
                this.purposeTransferMessage = purposeTransferMessage;
                this.purposeTransferTitle = purposeTransferTitle;
                this.transferDataMessage = transferDataMessage;
                this.transferDataTitle = transferDataTitle;
    }

    /**
     * In FragmentPartnerRemoteMaintenanceTermsBindingImpl, null is accepted and leads to null
     * being passed to each message text view on the next pass.
     */
    public abstract void setViewModel(@Nullable PartnerRemoteMaintenanceTermsFragmentViewModel viewModel);
}
