/*
 * Binds a subscription carousel screen to a view model and a SubscriptionCarouselView, filling a
 * web view URL, two included subscription cards with price and selection data, the plan heading
 * and submit labels, a progress bar and two overlays. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind, and executeBindings later snapshots and clears
 * those bits, reads the needed LiveData, registers each in its numbered observer slot and writes
 * only the affected views. Bits 0x1 to 0x200 stand for the ten LiveData slots, 0x400 to 0x1000 for
 * the three variables and 0x2000 for a full invalidation, while higher bits record branches chosen
 * within one pass. Invalidation, pending-binding checks and the lifecycle owner are passed on to
 * both card bindings.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynotor.R;
import com.cynotor.billing.autoassist.viewmodel.screen.AutoAssistSubscriptionCarouselFragmentViewModel;
import com.cynotor.billing.common.ui.model.PlanType;
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel;
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.common.util.CombinedLiveData;
import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.webview.ui.TadoWebView;
import com.cynotor.webview.ui.databinding.TadoWebViewBindingAdapterKt;

public class FragmentAutoAssistSubscriptionCarouselBindingImpl extends FragmentAutoAssistSubscriptionCarouselBinding implements OnClickListener.Listener {

    /**
     * Describes the include in the layout: 18 binding slots in all, and the container at slot 3
     * includes two view_subscription_card layouts whose bindings land in slots 12 and 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by ID, mapped to slots 14 to 17; they are handed to the superclass
     * constructor but get no values in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(3, 
            new String[] {"view_subscription_card", "view_subscription_card"},
            new int[] {12, 13},
            new int[] {com.cynotor.R.layout.view_subscription_card,
                com.cynotor.R.layout.view_subscription_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynotor.R.id.native_bottom_section, 14);
        sViewsWithIds.put(com.cynotor.R.id.linear_bottom_section_compose, 15);
        sViewsWithIds.put(com.cynotor.R.id.dead_activate_button, 16);
        sViewsWithIds.put(com.cynotor.R.id.dead_restore_button, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Back button from slot 1; its click goes through mCallback2 to handleBackPress, and its
     * visibility follows canGoBack.
     */
    @NonNull
    private final ImageButton mboundView1;
    /**
     * Card binding from slot 12, fed from the view model's yearly offer, yearly selection flag and
     * the listener that forwards to onSkipClick.
     */
    @NonNull
    private final com.cynotor.databinding.ViewSubscriptionCardBinding mboundView3;
    /**
     * Card binding from slot 13, fed from the monthly offer, monthly selection flag and the
     * listener that forwards to onCloseClick.
     */
    @NonNull
    private final com.cynotor.databinding.ViewSubscriptionCardBinding mboundView31;
    /**
     * Progress bar from slot 8, shown while loading or while initialization or payment is in
     * progress, and set to GONE otherwise.
     */
    @NonNull
    private final ProgressBar mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Callback with source id 2, attached to bOpenStore; it reaches _internalCallbackOnClick,
     * which calls openPlayStore on the view model.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Cached listener objects, created on first use and then only re-pointed at the current view
     * through setValue, so a new view reuses the same instances.
     */
    private OnClickListenerImpl mViewOnMonthlyOfferClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewOnOfferActivateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnRedeemSubscriptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewOnYearlyOfferClickAndroidViewViewOnClickListener;

    /**
     * Lets mapBindings walk the inflated tree into an array of 18 slots using the include and ID
     * tables above, then passes that array on.
     */
    public FragmentAutoAssistSubscriptionCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of LiveData observer slots, matching local
     * field ids 0 to 9 in onFieldChange. The casts rely on the slot numbers assigned by
     * mapBindings, so a layout change that shifts slots must be matched here.
     */
    public FragmentAutoAssistSubscriptionCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (Button) bindings[7]
            , (Button) bindings[11]
            , (Button) bindings[10]
            , (TadoWebView) bindings[2]
            , (Button) bindings[16]
            , (Button) bindings[17]
            , (LinearLayout) bindings[3]
            , (ComposeView) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Clearing each view's tag removes the binding marker left in the layout, so the views
        // carry no stray tag after binding.
        this.bOpenStore.setTag(null);
        this.buttonAlreadyHaveASubscription.setTag(null);
        this.buttonSubmitAction.setTag(null);
        this.carouselWebview.setTag(null);
        this.linearBottomSection.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.cynotor.databinding.ViewSubscriptionCardBinding) bindings[12];
        // Registering the included card binding as contained ties it to this binding, so pending
        // work and lifecycle can be handled together.
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.cynotor.databinding.ViewSubscriptionCardBinding) bindings[13];
        setContainedBinding(this.mboundView31);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.overlay.setTag(null);
        this.overlayAccountOnHold.setTag(null);
        this.textviewChooseAPlan.setTag(null);
        this.tvOnholdTitle.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Both callbacks send their fixed source id to _internalCallbackOnClick; they are attached
        // to views only when bit 0x2000 is set, which happens in invalidateAll below.
        mCallback3 = new OnClickListener(this, 2);
        // Ends construction with a full invalidation so the first executeBindings writes every
        // view.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2000, the full-invalidation bit that every mask in executeBindings
     * includes, so the next pass recomputes everything; both card bindings are invalidated too
     * before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or in either included card binding; the
     * lock is released before the cards are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both card bindings so their LiveData observation follows the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observer slot to the handler that sets that slot's dirty bit; slot numbers are the
     * first argument of updateLiveDataRegistration in executeBindings. Unknown slots return false,
     * which schedules no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOffersExistChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onMonthlyOfferChanged((MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel>) object, fieldId);
            case 2 :
                return onYearlyOfferSelectedChanged((CombinedLiveData) object, fieldId);
            case 3 :
                return onIsLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onOnHoldStateChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onWebViewUrlChanged((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onMonthlyOfferSelectedChanged((CombinedLiveData) object, fieldId);
            case 7 :
                return onOnHoldStateChangedLive((LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onYearlyOfferChanged((MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel>) object, fieldId);
            case 9 :
                return onInitializationOrPaymentInProgressChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 1, the monthly offer. Only fieldId 0, the id a LiveData change reports, marks bit 0x2;
     * any other id returns false and nothing is rebound.
     */
    public final boolean onMonthlyOfferChanged(MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel> MonthlyOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds offersExist; bit 0x1 only reaches the overlay and the plan heading visibility.
     */
    private boolean onOffersExistChanged(MutableLiveData<java.lang.Boolean> OffersExist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds monthlyOfferSelected; bit 0x40 refreshes only the monthly card's checked state.
     */
    public final boolean onMonthlyOfferSelectedChanged(CombinedLiveData MonthlyOfferSelectedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds yearlyOfferSelected; bit 0x4 refreshes only the yearly card's checked state.
     */
    private boolean onYearlyOfferSelectedChanged(CombinedLiveData YearlyOfferSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds isLoading; bit 0x8 is part of every busy-dependent mask, so it reaches the
     * progress bar, both cards, the heading and the overlay.
     */
    private boolean onIsLoadingChanged(MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered in executeBindings with getFreeTrialIsEnabled, so bit 0x10 refreshes
     * the plan heading text and the submit button label.
     */
    private boolean onOnHoldStateChanged(MutableLiveData<java.lang.Boolean> OnHoldState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getOnHoldState; bit 0x80 refreshes the on-hold overlay and the main overlay.
     */
    private boolean onOnHoldStateChangedLive(LiveData<java.lang.Boolean> OnHoldStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds webViewUrl; bit 0x20 reloads the URL into the carousel web view.
     */
    private boolean onWebViewUrlChanged(LiveData<java.lang.String> WebViewUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the yearly offer; bit 0x100 refreshes the yearly card's texts and its
     * visibility.
     */
    private boolean onYearlyOfferChanged(MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel> YearlyOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds initializationOrPaymentInProgress; bit 0x200 feeds the busy state used by the
     * progress bar, cards, heading and overlay.
     */
    private boolean onInitializationOrPaymentInProgressChanged(MutableLiveData<java.lang.Boolean> InitializationOrPaymentInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value, marks bit 0x400 and asks for a rebind; that bit updates only the back
     * button, the store button and the on-hold title.
     */
    @Override
    public void setCanGoBack(@Nullable Boolean CanGoBack) {
        this.mCanGoBack = CanGoBack;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Marks bit 0x800 so the next pass re-points the four cached click listeners at this view, or
     * clears them when it is null.
     */
    @Override
    public void setView(@Nullable SubscriptionCarouselView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Marks bit 0x1000, which is part of every LiveData mask, so every LiveData is read again from
     * the new view model and re-registered in its slot.
     */
    @Override
    public void setViewModel(@Nullable AutoAssistSubscriptionCarouselFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Dispatches the two numbered callbacks: id 1 comes from the back button and calls
     * handleBackPress on the view, id 2 comes from bOpenStore and calls openPlayStore on the view
     * model. Other ids are ignored, and so is a click while the needed target is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            AutoAssistSubscriptionCarouselFragmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.openPlayStore();
            }
            return;
        }
        SubscriptionCarouselView view = this.mView;
        if (view != null) {
            view.handleBackPress();
        }
    }

    /**
     * Runs one binding pass. Each block checks whether its mask shares a bit with the snapshot,
     * and the busy state, offer presence and on-hold state are read only on the branches that need
     * them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean canGoBack = mCanGoBack;
        SubscriptionCarouselView view = mView;
        AutoAssistSubscriptionCarouselFragmentViewModel viewModel = mViewModel;
        boolean cannotGoBack;
        // safeUnbox turns a null canGoBack into false, so with no value the store button and
        // on-hold title are shown and the back button is not.
        if ((dirtyFlags & 0x2400L) != 0L) {
            cannotGoBack = !ViewDataBinding.safeUnbox(canGoBack);
        } else {
            cannotGoBack = false;
        }
        OnClickListenerImpl monthlyOfferClickListener;
        OnClickListenerImpl1 offerActivateClickListener;
        OnClickListenerImpl2 redeemSubscriptionClickListener;
        OnClickListenerImpl3 yearlyOfferClickListener;
        // With a null view all four listeners stay null, and the views below get their click
        // listeners removed.
        if ((dirtyFlags & 0x2800L) != 0L && view != null) {
            // read view::onMonthlyOfferClick
            if (mViewOnMonthlyOfferClickAndroidViewViewOnClickListener == null) {
                mViewOnMonthlyOfferClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            monthlyOfferClickListener = mViewOnMonthlyOfferClickAndroidViewViewOnClickListener.setValue(view);
            // read view::onOfferActivateClick
            if (mViewOnOfferActivateClickAndroidViewViewOnClickListener == null) {
                mViewOnOfferActivateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            offerActivateClickListener = mViewOnOfferActivateClickAndroidViewViewOnClickListener.setValue(view);
            // read view::onRedeemSubscription
            if (mViewOnRedeemSubscriptionAndroidViewViewOnClickListener == null) {
                mViewOnRedeemSubscriptionAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            redeemSubscriptionClickListener = mViewOnRedeemSubscriptionAndroidViewViewOnClickListener.setValue(view);
            // read view::onYearlyOfferClick
            if (mViewOnYearlyOfferClickAndroidViewViewOnClickListener == null) {
                mViewOnYearlyOfferClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            yearlyOfferClickListener = mViewOnYearlyOfferClickAndroidViewViewOnClickListener.setValue(view);
        } else {
            offerActivateClickListener = null;
            redeemSubscriptionClickListener = null;
            yearlyOfferClickListener = null;
            monthlyOfferClickListener = null;
        }
        LiveData monthlyOfferLiveData;
        PurchaseOfferUiModel monthlyOfferValue;
        String monthlyPricePattern;
        String monthlyPlanTypeText;
        String monthlyPriceValue;
        String monthlySaveAmountText;
        boolean monthlySaveVisible;
        Boolean yearlyOfferSelected;
        boolean isLoading;
        String chooseAPlanText;
        String submitActionText;
        String webViewUrl;
        Boolean monthlyOfferSelected;
        LiveData onHoldStateLiveData;
        Boolean onHoldStateValue;
        boolean onHoldState;
        LiveData yearlyOfferLiveData;
        PurchaseOfferUiModel yearlyOfferValue;
        String yearlyPricePattern;
        String yearlyPlanTypeText;
        String yearlyPriceValue;
        String yearlySaveAmountText;
        boolean yearlySaveVisible;
        // 0x33ff covers the view model, full invalidation and all ten LiveData bits; when none of
        // them is set, every derived value takes the defaults at the end of this block.
        if ((dirtyFlags & 0x33ffL) != 0L) {
            if ((dirtyFlags & 0x3002L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.monthlyOffer
                    monthlyOfferLiveData = viewModel.getMonthlyOffer();
                } else {
                    monthlyOfferLiveData = null;
                }
                // Registering on every pass, even with null, keeps slot 1 observing the LiveData
                // the current view model returns and drops a previous one.
                updateLiveDataRegistration(1, monthlyOfferLiveData);
                if (monthlyOfferLiveData != null) {
                    monthlyOfferValue = (PurchaseOfferUiModel) monthlyOfferLiveData.getValue();
                } else {
                    monthlyOfferValue = null;
                }
                PlanType monthlyPlanType;
                // A null offer leaves all card texts null and the save badge hidden.
                if (monthlyOfferValue != null) {
                    monthlyPricePattern = monthlyOfferValue.getPricePattern();
                    monthlyPlanType = monthlyOfferValue.getPlanType();
                    monthlySaveVisible = monthlyOfferValue.getSaveVisible();
                    monthlyPriceValue = monthlyOfferValue.getPriceValue();
                    monthlySaveAmountText = monthlyOfferValue.getSaveAmountText();
                } else {
                    monthlyPricePattern = null;
                    monthlyPlanType = null;
                    monthlyPriceValue = null;
                    monthlySaveAmountText = null;
                    monthlySaveVisible = false;
                }
                if (monthlyPlanType != null) {
                    monthlyPlanTypeText = monthlyPlanType.getUserFacingRepresentation();
                } else {
                    monthlyPlanTypeText = null;
                }
            } else {
                monthlyOfferLiveData = null;
                monthlyOfferValue = null;
                monthlyPricePattern = null;
                monthlyPlanTypeText = null;
                monthlyPriceValue = null;
                monthlySaveAmountText = null;
                monthlySaveVisible = false;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                LiveData yearlyOfferSelectedLiveData;
                if (viewModel != null) {
                    // read viewModel.yearlyOfferSelected
                    yearlyOfferSelectedLiveData = viewModel.getYearlyOfferSelected();
                } else {
                    yearlyOfferSelectedLiveData = null;
                }
                updateLiveDataRegistration(2, yearlyOfferSelectedLiveData);
                if (yearlyOfferSelectedLiveData != null) {
                    yearlyOfferSelected = (Boolean) yearlyOfferSelectedLiveData.getValue();
                } else {
                    yearlyOfferSelected = null;
                }
            } else {
                yearlyOfferSelected = null;
            }
            // 0x338b combines the view model, invalidation, yearly offer, progress, on-hold,
            // loading, monthly offer and offersExist bits, every input of the busy and overlay
            // logic.
            long isLoadingDirty = dirtyFlags & 0x338bL;
            if (isLoadingDirty != 0L) {
                LiveData isLoadingLiveData;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoadingLiveData = viewModel.isLoading();
                } else {
                    isLoadingLiveData = null;
                }
                updateLiveDataRegistration(3, isLoadingLiveData);
                isLoading = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? (Boolean) isLoadingLiveData.getValue() : null);
                // Bit 0x4000000 records that loading is off, which is the only case where the
                // progress LiveData is read below.
                if (isLoading) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData freeTrialIsEnabledLiveData;
                if (viewModel != null) {
                    // read viewModel.freeTrialIsEnabled
                    freeTrialIsEnabledLiveData = viewModel.getFreeTrialIsEnabled();
                } else {
                    freeTrialIsEnabledLiveData = null;
                }
                updateLiveDataRegistration(4, freeTrialIsEnabledLiveData);
                // A free trial picks the trial wording for both the heading and the submit button;
                // a null value counts as no trial.
                boolean freeTrialIsEnabled = ViewDataBinding.safeUnbox(freeTrialIsEnabledLiveData != null ? (Boolean) freeTrialIsEnabledLiveData.getValue() : null);
                dirtyFlags |= freeTrialIsEnabled ? 0x800008000L : 0x400004000L;
                if (freeTrialIsEnabled) {
                    chooseAPlanText = textviewChooseAPlan.getResources().getString(R.string.subscriptions_plans_chooseTrialPlanLabel);
                } else {
                    chooseAPlanText = textviewChooseAPlan.getResources().getString(R.string.subscriptions_plans_choosePlanLabel);
                }
                submitActionText = buttonSubmitAction.getResources().getString(freeTrialIsEnabled
                        ? R.string.subscriptions_plans_activateTrialLabel
                        : R.string.subscriptions_plans_activateLabel);
            } else {
                chooseAPlanText = null;
                submitActionText = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData webViewUrlLiveData;
                if (viewModel != null) {
                    // read viewModel.webViewUrl
                    webViewUrlLiveData = viewModel.getWebViewUrl();
                } else {
                    webViewUrlLiveData = null;
                }
                updateLiveDataRegistration(5, webViewUrlLiveData);
                if (webViewUrlLiveData != null) {
                    webViewUrl = (String) webViewUrlLiveData.getValue();
                } else {
                    webViewUrl = null;
                }
            } else {
                webViewUrl = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData monthlyOfferSelectedLiveData;
                if (viewModel != null) {
                    // read viewModel.monthlyOfferSelected
                    monthlyOfferSelectedLiveData = viewModel.getMonthlyOfferSelected();
                } else {
                    monthlyOfferSelectedLiveData = null;
                }
                updateLiveDataRegistration(6, monthlyOfferSelectedLiveData);
                if (monthlyOfferSelectedLiveData != null) {
                    monthlyOfferSelected = (Boolean) monthlyOfferSelectedLiveData.getValue();
                } else {
                    monthlyOfferSelected = null;
                }
            } else {
                monthlyOfferSelected = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.onHoldState
                    onHoldStateLiveData = viewModel.getOnHoldState();
                } else {
                    onHoldStateLiveData = null;
                }
                // Slot 7 is registered here and may be registered again further down when offers
                // are shown, so both paths keep it pointing at the same LiveData.
                updateLiveDataRegistration(7, onHoldStateLiveData);
                if (onHoldStateLiveData != null) {
                    onHoldStateValue = (Boolean) onHoldStateLiveData.getValue();
                } else {
                    onHoldStateValue = null;
                }
                // A null on-hold value unboxes to false, hiding the on-hold overlay.
                onHoldState = ViewDataBinding.safeUnbox(onHoldStateValue);
            } else {
                onHoldStateValue = null;
                onHoldStateLiveData = null;
                onHoldState = false;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.yearlyOffer
                    yearlyOfferLiveData = viewModel.getYearlyOffer();
                } else {
                    yearlyOfferLiveData = null;
                }
                updateLiveDataRegistration(8, yearlyOfferLiveData);
                if (yearlyOfferLiveData != null) {
                    yearlyOfferValue = (PurchaseOfferUiModel) yearlyOfferLiveData.getValue();
                } else {
                    yearlyOfferValue = null;
                }
                PlanType yearlyPlanType;
                if (yearlyOfferValue != null) {
                    yearlyPricePattern = yearlyOfferValue.getPricePattern();
                    yearlyPriceValue = yearlyOfferValue.getPriceValue();
                    yearlySaveAmountText = yearlyOfferValue.getSaveAmountText();
                    yearlySaveVisible = yearlyOfferValue.getSaveVisible();
                    yearlyPlanType = yearlyOfferValue.getPlanType();
                } else {
                    yearlyPricePattern = null;
                    yearlyPriceValue = null;
                    yearlySaveAmountText = null;
                    yearlyPlanType = null;
                    yearlySaveVisible = false;
                }
                if (yearlyPlanType != null) {
                    yearlyPlanTypeText = yearlyPlanType.getUserFacingRepresentation();
                } else {
                    yearlyPlanTypeText = null;
                }
            } else {
                yearlySaveAmountText = null;
                yearlySaveVisible = false;
                yearlyPlanTypeText = null;
                yearlyOfferLiveData = null;
                yearlyOfferValue = null;
                yearlyPriceValue = null;
                yearlyPricePattern = null;
            }
        } else {
            chooseAPlanText = null;
            yearlyOfferSelected = null;
            submitActionText = null;
            yearlyPlanTypeText = null;
            webViewUrl = null;
            monthlyPlanTypeText = null;
            yearlySaveAmountText = null;
            monthlyOfferSelected = null;
            yearlyPriceValue = null;
            yearlyPricePattern = null;
            onHoldStateLiveData = null;
            monthlyOfferValue = null;
            yearlyOfferLiveData = null;
            yearlyOfferValue = null;
            onHoldStateValue = null;
            monthlyOfferLiveData = null;
            monthlySaveAmountText = null;
            monthlyPriceValue = null;
            monthlyPricePattern = null;
            monthlySaveVisible = false;
            onHoldState = false;
            isLoading = false;
            yearlySaveVisible = false;
        }
        // the progress state is only read while not loading
        boolean busy;
        // busy becomes true if either loading or the progress LiveData is true; while loading, the
        // progress LiveData is not read, so slot 9 is registered only while loading is off.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData progressLiveData;
            if (viewModel != null) {
                // read viewModel.initializationOrPaymentInProgress
                progressLiveData = viewModel.getInitializationOrPaymentInProgress();
            } else {
                progressLiveData = null;
            }
            updateLiveDataRegistration(9, progressLiveData);
            busy = ViewDataBinding.safeUnbox(progressLiveData != null ? (Boolean) progressLiveData.getValue() : null);
        } else {
            busy = false;
        }
        boolean notBusy;
        int progressVisibility;
        // Example: loading false and progress false give busy false, so the bar is GONE and
        // notBusy is true; loading true gives busy true and a visible bar whatever progress holds.
        if ((dirtyFlags & 0x338bL) != 0L) {
            if (isLoading) {
                busy = true;
            }
            if ((dirtyFlags & 0x3208L) != 0L) {
                // These marker bits record which way busy went; 0x100000000 (not busy) is the only
                // case in which offersExist is read.
                dirtyFlags |= busy ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3289L) != 0L) {
                dirtyFlags |= busy ? 0x200000000L : 0x100000000L;
            }
            // The bar is hidden only when its own mask is dirty and nothing is busy; otherwise the
            // value falls back to VISIBLE but is applied only under that same mask.
            if ((dirtyFlags & 0x3208L) != 0L && !busy) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x330aL) != 0L) {
                notBusy = !busy;
                if ((dirtyFlags & 0x3308L) != 0L) {
                    // Marker 0x800000 (not busy) lets the yearly offer presence be read; while
                    // busy it is skipped, since the card is hidden anyway.
                    dirtyFlags |= !busy ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x320aL) != 0L) {
                    // Marker 0x20000000 (not busy) does the same for the monthly offer presence.
                    dirtyFlags |= !busy ? 0x20000000L : 0x10000000L;
                }
            } else {
                notBusy = false;
            }
        } else {
            busy = false;
            progressVisibility = View.VISIBLE;
            notBusy = false;
        }
        boolean noOffers;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            LiveData offersExistLiveData;
            if (viewModel != null) {
                // read viewModel.offersExist
                offersExistLiveData = viewModel.getOffersExist();
            } else {
                offersExistLiveData = null;
            }
            updateLiveDataRegistration(0, offersExistLiveData);
            // A missing or null offersExist counts as false, so noOffers becomes true.
            noOffers = !ViewDataBinding.safeUnbox(offersExistLiveData != null ? (Boolean) offersExistLiveData.getValue() : null);
        } else {
            noOffers = false;
        }
        boolean hasMonthlyOffer;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (viewModel != null) {
                monthlyOfferLiveData = viewModel.getMonthlyOffer();
            }
            updateLiveDataRegistration(1, monthlyOfferLiveData);
            // The card counts as present when the monthly LiveData currently holds a non-null
            // offer; the earlier value is used only when no LiveData is available.
            hasMonthlyOffer = (monthlyOfferLiveData != null ? (PurchaseOfferUiModel) monthlyOfferLiveData.getValue() : monthlyOfferValue) != null;
        } else {
            hasMonthlyOffer = false;
        }
        boolean hasYearlyOffer;
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                yearlyOfferLiveData = viewModel.getYearlyOffer();
            }
            updateLiveDataRegistration(8, yearlyOfferLiveData);
            hasYearlyOffer = (yearlyOfferLiveData != null ? (PurchaseOfferUiModel) yearlyOfferLiveData.getValue() : yearlyOfferValue) != null;
        } else {
            hasYearlyOffer = false;
        }
        int yearlyCardVisibility;
        // A card is VISIBLE only when nothing is busy and its offer is non-null; INVISIBLE keeps
        // its space in the layout. Example: not busy with a null yearly offer makes the yearly
        // card INVISIBLE.
        if ((dirtyFlags & 0x3308L) != 0L) {
            if (!notBusy) {
                hasYearlyOffer = false;
            }
            dirtyFlags |= hasYearlyOffer ? 0x80000000L : 0x40000000L;
            yearlyCardVisibility = hasYearlyOffer ? View.VISIBLE : View.INVISIBLE;
        } else {
            yearlyCardVisibility = View.VISIBLE;
        }
        int monthlyCardVisibility;
        // Same rule for the monthly card, using the 0x20000000 branch above.
        if ((dirtyFlags & 0x320aL) != 0L) {
            if (!notBusy) {
                hasMonthlyOffer = false;
            }
            dirtyFlags |= hasMonthlyOffer ? 0x2000000000L : 0x1000000000L;
            monthlyCardVisibility = hasMonthlyOffer ? View.VISIBLE : View.INVISIBLE;
        } else {
            monthlyCardVisibility = View.VISIBLE;
        }
        int chooseAPlanVisibility;
        if ((dirtyFlags & 0x3289L) != 0L) {
            // Being busy is treated like having no offers, so the heading and overlay hide during
            // loading or payment.
            if (busy) {
                noOffers = true;
            }
            dirtyFlags |= noOffers ? 0x20000L : 0x10000L;
            // The heading is INVISIBLE when busy or when offersExist is false, and VISIBLE only
            // when offers exist and nothing is busy.
            if ((dirtyFlags & 0x3209L) != 0L) {
                dirtyFlags |= noOffers ? 0x200000L : 0x100000L;
                chooseAPlanVisibility = noOffers ? View.INVISIBLE : View.VISIBLE;
            } else {
                chooseAPlanVisibility = View.VISIBLE;
            }
        } else {
            noOffers = false;
            chooseAPlanVisibility = View.VISIBLE;
        }
        // the on-hold state is only needed for the overlay when offers are shown
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData onHoldLiveData = viewModel != null ? viewModel.getOnHoldState() : onHoldStateLiveData;
            updateLiveDataRegistration(7, onHoldLiveData);
            onHoldState = ViewDataBinding.safeUnbox(onHoldLiveData != null ? (Boolean) onHoldLiveData.getValue() : onHoldStateValue);
        }
        int overlayVisibility;
        if ((dirtyFlags & 0x3289L) != 0L) {
            // Example: not busy, offers exist and on-hold false gives a VISIBLE overlay; on-hold
            // true or no offers makes it INVISIBLE.
            boolean hideOverlay = noOffers || onHoldState;
            dirtyFlags |= hideOverlay ? 0x80000L : 0x40000L;
            overlayVisibility = hideOverlay ? View.INVISIBLE : View.VISIBLE;
        } else {
            overlayVisibility = View.VISIBLE;
        }
        // The numbered callbacks never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.bOpenStore.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2400L) != 0L) {
            ViewBindingAdapter.bindVisible(this.bOpenStore, cannotGoBack);
            // The back button gets canGoBack as is, while the store button and on-hold title get
            // its negation, so the first is shown exactly when the other two are not.
            ViewBindingAdapter.bindVisible(this.mboundView1, canGoBack);
            ViewBindingAdapter.bindVisible(this.tvOnholdTitle, cannotGoBack);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            this.buttonAlreadyHaveASubscription.setOnClickListener(redeemSubscriptionClickListener);
            this.buttonSubmitAction.setOnClickListener(offerActivateClickListener);
            // The included yearly card's activate action is wired to the listener that forwards to
            // onSkipClick, and the monthly card to the one that forwards to onCloseClick.
            this.mboundView3.setOnActivateClick(yearlyOfferClickListener);
            this.mboundView31.setOnActivateClick(monthlyOfferClickListener);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(this.buttonSubmitAction, submitActionText);
            TextViewBindingAdapter.setText(this.textviewChooseAPlan, chooseAPlanText);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            TadoWebViewBindingAdapterKt.bindUrl(this.carouselWebview, webViewUrl);
        }
        if ((dirtyFlags & 0x3308L) != 0L) {
            // Visibility is set on the included card's root view, because the card binding does
            // not control its own visibility.
            this.mboundView3.getRoot().setVisibility(yearlyCardVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            this.mboundView3.setChecked(yearlyOfferSelected);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            // Five card properties are set together from the yearly offer; with no offer they are
            // all cleared and the save badge is hidden.
            this.mboundView3.setPlanType(yearlyPlanTypeText);
            this.mboundView3.setPrice(yearlyPricePattern);
            this.mboundView3.setPriceValue(yearlyPriceValue);
            this.mboundView3.setSaveAmountText(yearlySaveAmountText);
            this.mboundView3.setSaveVisible(yearlySaveVisible);
        }
        if ((dirtyFlags & 0x320aL) != 0L) {
            this.mboundView31.getRoot().setVisibility(monthlyCardVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            this.mboundView31.setChecked(monthlyOfferSelected);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            this.mboundView31.setPlanType(monthlyPlanTypeText);
            this.mboundView31.setPrice(monthlyPricePattern);
            this.mboundView31.setPriceValue(monthlyPriceValue);
            this.mboundView31.setSaveAmountText(monthlySaveAmountText);
            this.mboundView31.setSaveVisible(monthlySaveVisible);
        }
        if ((dirtyFlags & 0x3208L) != 0L) {
            this.mboundView8.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x3289L) != 0L) {
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            // The on-hold overlay follows the on-hold LiveData directly; a null value hides it.
            ViewBindingAdapter.bindVisible(this.overlayAccountOnHold, onHoldState);
        }
        if ((dirtyFlags & 0x3209L) != 0L) {
            this.textviewChooseAPlan.setVisibility(chooseAPlanVisibility);
        }
        // batch finished
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener{

        /**
         * Holds the view that clicks are forwarded to; setValue returns null for a null view, so
         * the binding then sets no listener, and onClick assumes a non-null view.
         */
        private SubscriptionCarouselView value;

        public OnClickListenerImpl setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onCloseClick(arg0); }
    }

    /**
     * Forwards clicks to onSubscribeClick and is attached to buttonSubmitAction.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{

        private SubscriptionCarouselView value;

        public OnClickListenerImpl1 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onSubscribeClick(arg0); }
    }

    /**
     * Forwards clicks to onLearnMoreClick and is attached to buttonAlreadyHaveASubscription.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{

        private SubscriptionCarouselView value;

        public OnClickListenerImpl2 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onLearnMoreClick(arg0); }
    }

    /**
     * Forwards clicks to onSkipClick and is attached to the yearly card's activate action.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{

        private SubscriptionCarouselView value;

        public OnClickListenerImpl3 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onSkipClick(arg0); }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Routes a variable by its BR id to the typed setter; an unknown id returns false and changes
     * nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.cynotor.BR.canGoBack == variableId) {
            setCanGoBack((Boolean) variable);
        }
        else if (com.cynotor.BR.view == variableId) {
            setView((SubscriptionCarouselView) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((AutoAssistSubscriptionCarouselFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
