/*
 * Declares the abstract binding for the auto-assist subscription carousel screen. The constructor
 * receives every view of the layout, already cast, and keeps each in a public final field for the
 * fragment to use. It also holds three bindable variables: a back-navigation flag, the carousel
 * view and the screen's view model. A generated subclass implements their setters so that setting
 * them triggers rebinding.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.billing.autoassist.viewmodel.screen.AutoAssistSubscriptionCarouselFragmentViewModel;
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView;
import com.cynotor.webview.ui.TadoWebView;

public abstract class FragmentAutoAssistSubscriptionCarouselBinding extends ViewDataBinding {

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
     * A Compose host inside the bottom section; the other two carousel bindings here have a native
     * wrapper layout in this place instead.
     */
    @NonNull
    public final ComposeView linearBottomSectionCompose;
    @NonNull
    public final ConstraintLayout nativeBottomSection;
    @NonNull
    public final android.widget.LinearLayout overlay;
    @NonNull
    public final ConstraintLayout overlayAccountOnHold;
    @NonNull
    public final android.widget.TextView textviewChooseAPlan;
    @NonNull
    public final android.widget.TextView tvOnholdTitle;
    /**
     * Boxed, so it stays null until setCanGoBack is called with a value.
     */
    @Bindable
    protected Boolean mCanGoBack;
    @Bindable
    protected SubscriptionCarouselView mView;
    @Bindable
    protected AutoAssistSubscriptionCarouselFragmentViewModel mViewModel;

    /**
     * Arguments are stored in the order given. Several share the Button type, so swapping two of
     * them still compiles but puts the wrong widget in the field.
     */
    @SuppressWarnings("unchecked")
    public FragmentAutoAssistSubscriptionCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bOpenStore
        , Button buttonAlreadyHaveASubscription
        , Button buttonSubmitAction
        , TadoWebView carouselWebview
        , Button deadActivateButton
        , Button deadRestoreButton
        , LinearLayout linearBottomSection
        , ComposeView linearBottomSectionCompose
        , ConstraintLayout nativeBottomSection
        , android.widget.LinearLayout overlay
        , ConstraintLayout overlayAccountOnHold
        , android.widget.TextView textviewChooseAPlan
        , android.widget.TextView tvOnholdTitle
    ) {
        // The local field count tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bOpenStore = bOpenStore;
        this.buttonAlreadyHaveASubscription = buttonAlreadyHaveASubscription;
        this.buttonSubmitAction = buttonSubmitAction;
        this.carouselWebview = carouselWebview;
        this.deadActivateButton = deadActivateButton;
        this.deadRestoreButton = deadRestoreButton;
        this.linearBottomSection = linearBottomSection;
        this.linearBottomSectionCompose = linearBottomSectionCompose;
        this.nativeBottomSection = nativeBottomSection;
        this.overlay = overlay;
        this.overlayAccountOnHold = overlayAccountOnHold;
        this.textviewChooseAPlan = textviewChooseAPlan;
        this.tvOnholdTitle = tvOnholdTitle;
    }

    public abstract void setCanGoBack(@Nullable Boolean canGoBack);

    public abstract void setView(@Nullable com.cynotor.billing.common.ui.view.SubscriptionCarouselView view);

    /**
     * Each of the three setters accepts null, so code reading mCanGoBack, mView or mViewModel must
     * allow for it.
     */
    public abstract void setViewModel(@Nullable com.cynotor.billing.autoassist.viewmodel.screen.AutoAssistSubscriptionCarouselFragmentViewModel viewModel);
}
