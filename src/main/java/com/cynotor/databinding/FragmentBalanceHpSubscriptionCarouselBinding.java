/*
 * Declares the abstract binding for the BalanceHp subscription carousel screen. The constructor
 * takes each view of the layout, already cast, and keeps it in a public final field. The
 * back-navigation flag, carousel view and view model are bindable variables whose setters are left
 * to a generated subclass, which rebinds the layout when they change.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel;
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView;
import com.cynotor.webview.ui.TadoWebView;

public abstract class FragmentBalanceHpSubscriptionCarouselBinding extends ViewDataBinding {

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
    /**
     * Wraps the native section; the auto-assist carousel binding has a Compose host in this slot
     * instead.
     */
    @NonNull
    public final ConstraintLayout nativeImplWrapper;
    @NonNull
    public final android.widget.LinearLayout overlay;
    @NonNull
    public final ConstraintLayout overlayAccountOnHold;
    @NonNull
    public final android.widget.TextView textviewChooseAPlan;
    @NonNull
    public final android.widget.TextView tvOnholdTitle;
    /**
     * Boxed, so it is null until setCanGoBack supplies a value.
     */
    @Bindable
    protected Boolean mCanGoBack;
    @Bindable
    protected SubscriptionCarouselView mView;
    @Bindable
    protected BalanceHpSubscriptionCarouselFragmentViewModel mViewModel;

    /**
     * Fields are assigned in the order of the arguments. Several arguments share the Button type,
     * so swapping two of them compiles but binds the wrong widget.
     */
    @SuppressWarnings("unchecked")
    public FragmentBalanceHpSubscriptionCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bOpenStore
        , Button buttonAlreadyHaveASubscription
        , Button buttonSubmitAction
        , TadoWebView carouselWebview
        , Button deadActivateButton
        , Button deadRestoreButton
        , LinearLayout linearBottomSection
        , ConstraintLayout nativeImplWrapper
        , android.widget.LinearLayout overlay
        , ConstraintLayout overlayAccountOnHold
        , android.widget.TextView textviewChooseAPlan
        , android.widget.TextView tvOnholdTitle
    ) {
        // Passes the local field count to ViewDataBinding, which sizes its tracking of observable
        // fields with it.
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

    public abstract void setCanGoBack(@Nullable Boolean canGoBack);

    public abstract void setView(@Nullable com.cynotor.billing.common.ui.view.SubscriptionCarouselView view);

    /**
     * All three setters accept null, so readers of the bindable fields must allow for it.
     */
    public abstract void setViewModel(@Nullable com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel viewModel);
}
