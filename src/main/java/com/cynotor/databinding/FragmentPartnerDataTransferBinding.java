/*
 * Holds typed references to the views of a partner data-transfer layout: a banner LinearLayout and
 * TextViews for a header and three title and message pairs. It also holds the view model that the
 * layout reads. The class is abstract, so a subclass finds the views, passes them through the
 * constructor and implements setViewModel to push view-model values into the message TextViews.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.partner.viewmodel.screen.PartnerDataTransferFragmentViewModel;

public abstract class FragmentPartnerDataTransferBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout banner;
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
     * The subclass reads this during each binding pass. It may be null, and then the bound message
     * TextViews are given null text.
     */
    @Bindable
    protected PartnerDataTransferFragmentViewModel mViewModel;

    /**
     * The views arrive already found in the inflated layout. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass will register.
     */
    public FragmentPartnerDataTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout banner, TextView header, TextView otherTermsMessage, TextView otherTermsTitle,
            TextView purposeTransferMessage, TextView purposeTransferTitle, TextView transferDataMessage,
            TextView transferDataTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.header = header;
        this.otherTermsMessage = otherTermsMessage;
        this.otherTermsTitle = otherTermsTitle;
        this.purposeTransferMessage = purposeTransferMessage;
        this.purposeTransferTitle = purposeTransferTitle;
        this.transferDataMessage = transferDataMessage;
        this.transferDataTitle = transferDataTitle;
    }

    public abstract void setViewModel(@Nullable PartnerDataTransferFragmentViewModel viewModel);

}
