/*
 * Holds typed references to the views of a subscription carousel screen and declares three
 * bindable variables that the layout binds against: a can-go-back flag, a carousel view and a view
 * model. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores each view reference once in a final field. The abstract setters
 * leave it to a concrete subclass to store each variable and refresh the bound views.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.billing.common.ui.view.SubscriptionCarouselView;
import com.cynotor.billing.yearfree.viewmodel.AAYearFreeSubscriptionCarouselFragmentViewModel;
import com.cynotor.webview.ui.TadoWebView;

public abstract class FragmentAaYearFreeSubscriptionCarouselBinding extends ViewDataBinding {

    @NonNull
    public final Button bOpenStore;

    @NonNull
    public final Button buttonAlreadyHaveASubscription;

    @NonNull
    public final Button buttonSubmitAction;

    @NonNull
    public final TadoWebView carouselWebview;

    @NonNull
    public final Button deadActivateButton;

    @NonNull
    public final Button deadRestoreButton;

    @NonNull
    public final LinearLayout linearBottomSection;

    @NonNull
    public final ConstraintLayout nativeImplWrapper;

    @NonNull
    public final LinearLayout overlay;

    @NonNull
    public final ConstraintLayout overlayAccountOnHold;

    @NonNull
    public final TextView textviewChooseAPlan;

    @NonNull
    public final TextView tvOnholdTitle;

    @Bindable
    protected Boolean mCanGoBack;
    @Bindable
    protected SubscriptionCarouselView mView;
    @Bindable
    protected AAYearFreeSubscriptionCarouselFragmentViewModel mViewModel;

    public FragmentAaYearFreeSubscriptionCarouselBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button bOpenStore,
            Button buttonAlreadyHaveASubscription,
            Button buttonSubmitAction,
            TadoWebView carouselWebview,
            Button deadActivateButton,
            Button deadRestoreButton,
            LinearLayout linearBottomSection,
            ConstraintLayout nativeImplWrapper,
            LinearLayout overlay,
            ConstraintLayout overlayAccountOnHold,
            TextView textviewChooseAPlan,
            TextView tvOnholdTitle
    ) {
        // The superclass is set up before any field is assigned; _localFieldCount tells
        // ViewDataBinding how many observable local fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bOpenStore = bOpenStore;
        this.buttonAlreadyHaveASubscription = buttonAlreadyHaveASubscription;
        this.buttonSubmitAction = buttonSubmitAction;
        this.carouselWebview = carouselWebview;
        this.deadActivateButton = deadActivateButton;
        this.deadRestoreButton = deadRestoreButton;
        this.linearBottomSection = linearBottomSection;
        this.nativeImplWrapper = nativeImplWrapper;
        this.overlay = overlay;
        this.overlayAccountOnHold = overlayAccountOnHold;
        this.textviewChooseAPlan = textviewChooseAPlan;
        this.tvOnholdTitle = tvOnholdTitle;
    }

    /**
     * Each setter accepts null, and what a null value does to the bound views depends on the
     * subclass that implements it.
     */
    public abstract void setCanGoBack(@Nullable Boolean canGoBack);

    public abstract void setView(@Nullable SubscriptionCarouselView view);

    public abstract void setViewModel(@Nullable AAYearFreeSubscriptionCarouselFragmentViewModel viewModel);
}
