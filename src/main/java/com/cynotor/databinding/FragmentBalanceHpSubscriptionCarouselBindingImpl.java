/*
 * Binds a plan-carousel screen to three inputs: its view model, a view object that handles clicks
 * and a canGoBack flag. Setters and LiveData change callbacks record bits in a shared dirty mask,
 * and executeBindings reads and clears that mask to recompute only the affected view properties.
 * View-model LiveData values pass through derived booleans (busy, notBusy, noOffersOrBusy) into
 * the visibility of two included plan cards, a progress bar, an overlay and the plan heading.
 * Clicks reach either reusable listener wrappers around the view or two numbered callbacks that
 * end in _internalCallbackOnClick. The two included card bindings are invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.R;
import com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel;
import com.cynotor.billing.common.ui.model.PlanType;
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel;
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.webview.ui.databinding.TadoWebViewBindingAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the numbered-callback listener interface so the two OnClickListener callbacks built
 * in the constructor can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentBalanceHpSubscriptionCarouselBindingImpl extends FragmentBalanceHpSubscriptionCarouselBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 17 entries; the LinearLayout at index 3 hosts two instances of
        // the same card layout, whose nested bindings are stored at indexes 12 and 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3, 
            new String[] {"view_subscription_card_bhp", "view_subscription_card_bhp"},
            new int[] {12, 13},
            new int[] {com.cynotor.R.layout.view_subscription_card_bhp,
                com.cynotor.R.layout.view_subscription_card_bhp});
        // Views that have ids but no bound expressions are mapped to indexes 14 to 16, so
        // mapBindings can place them in the array passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cynotor.R.id.native_impl_wrapper, 14);
        sViewsWithIds.put(com.cynotor.R.id.dead_activate_button, 15);
        sViewsWithIds.put(com.cynotor.R.id.dead_restore_button, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Back button: its visibility follows canGoBack and its clicks go to callback id 1.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Included card at bindings index 12; it receives the yearly offer's fields, checked state and
     * visibility.
     */
    @NonNull
    private final com.cynotor.databinding.ViewSubscriptionCardBhpBinding mboundView3;
    /**
     * Included card at bindings index 13; it receives the monthly offer's fields, checked state
     * and visibility.
     */
    @NonNull
    private final com.cynotor.databinding.ViewSubscriptionCardBhpBinding mboundView31;
    /**
     * Progress indicator: VISIBLE while busy and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback11;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private OnClickListenerImpl mViewOnMonthlyOfferClickAndroidViewViewOnClickListener;
    /**
     * Listener wrappers are created on the first bind that has a non-null view and are then
     * reused; later binds only replace their target.
     */
    private OnClickListenerImpl1 mViewOnOfferActivateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnRedeemSubscriptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewOnYearlyOfferClickAndroidViewViewOnClickListener;

    /**
     * Builds the 17-entry array of views and nested bindings from the inflated root, using the
     * include and id tables, then hands it to the array constructor.
     */
    public FragmentBalanceHpSubscriptionCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentBalanceHpSubscriptionCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass is the number of observable local fields; it matches
        // LiveData slots 0 to 9, which updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.cynotor.webview.ui.TadoWebView) bindings[2]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings locates bound views through their tags; once the array is built, the tags
        // are reset to null.
        this.bOpenStore.setTag(null);
        this.buttonAlreadyHaveASubscription.setTag(null);
        this.buttonSubmitAction.setTag(null);
        this.carouselWebview.setTag(null);
        this.linearBottomSection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.cynotor.databinding.ViewSubscriptionCardBhpBinding) bindings[12];
        // Makes this binding the container of each card, so the card's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.cynotor.databinding.ViewSubscriptionCardBhpBinding) bindings[13];
        setContainedBinding(this.mboundView31);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.overlay.setTag(null);
        this.overlayAccountOnHold.setTag(null);
        this.textviewChooseAPlan.setTag(null);
        this.tvOnholdTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, no view shows bound values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x2000. Every mask that tests input bits in executeBindings includes it,
        // so the next pass recomputes everything. The cards track their own flags, so they are
        // invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or either card still has changes that have not been
        // applied.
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

    @Override
    public void setCanGoBack(@Nullable Boolean CanGoBack) {
        // Each setter stores the value, then sets its bit under the lock (canGoBack 0x400, view
        // 0x800, viewModel 0x1000), then requests a rebind. The bit has to be set before the
        // request so the scheduled pass sees it.
        this.mCanGoBack = CanGoBack;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.cynotor.billing.common.ui.view.SubscriptionCarouselView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both cards so their own LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. A true return tells
        // the superclass to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOffersExist((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMonthlyOffer((androidx.lifecycle.MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel>) object, fieldId);
            case 2 :
                return onChangeYearlyOfferSelected((com.cynotor.common.util.CombinedLiveData) object, fieldId);
            case 3 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFreeTrialEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeWebViewUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMonthlyOfferSelected((com.cynotor.common.util.CombinedLiveData) object, fieldId);
            case 7 :
                return onChangeOnHoldDetected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeYearlyOffer((androidx.lifecycle.MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel>) object, fieldId);
            case 9 :
                return onChangePaymentInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffersExist(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTmpOffersExist, int fieldId) {
        // Each handler sets bit 1 << localFieldId, only for fieldId 0, the whole-object change a
        // LiveData reports. For example, slot 0 sets 0x1 and slot 9 sets 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthlyOffer(androidx.lifecycle.MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel> ViewModelMonthlyOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearlyOfferSelected(com.cynotor.common.util.CombinedLiveData ViewModelYearlyOfferSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreeTrialEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFreeTrialIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebViewUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelWebViewUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthlyOfferSelected(com.cynotor.common.util.CombinedLiveData ViewModelMonthlyOfferSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnHoldDetected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOnHoldStateDetected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearlyOffer(androidx.lifecycle.MutableLiveData<com.cynotor.billing.common.ui.model.PurchaseOfferUiModel> ViewModelYearlyOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so a setter called during the pass cannot
        // change them between the checks below.
        Boolean canGoBack = mCanGoBack;
        SubscriptionCarouselView view = mView;
        BalanceHpSubscriptionCarouselFragmentViewModel viewModel = mViewModel;
        boolean notCanGoBack = false;
        OnClickListenerImpl viewOnMonthlyOfferClick = null;
        OnClickListenerImpl1 viewOnOfferActivateClick = null;
        OnClickListenerImpl2 viewOnRedeemSubscription = null;
        OnClickListenerImpl3 viewOnYearlyOfferClick = null;
        LiveData<?> viewModelMonthlyOffer = null;
        PurchaseOfferUiModel viewModelMonthlyOfferGetValue = null;
        String monthlyOfferPrice = null;
        String monthlyOfferPlanType = null;
        String monthlyOfferPriceValue = null;
        String monthlyOfferSaveAmountText = null;
        boolean monthlyOfferSaveVisible = false;
        Boolean yearlyOfferSelected = null;
        boolean isLoading = false;
        String chooseAPlanText = null;
        String webViewUrl = null;
        Boolean monthlyOfferSelected = null;
        LiveData<?> viewModelOnHoldStateDetected = null;
        Boolean onHoldStateDetectedValue = null;
        boolean onHoldStateDetected = false;
        LiveData<?> viewModelYearlyOffer = null;
        PurchaseOfferUiModel viewModelYearlyOfferGetValue = null;
        String yearlyOfferPrice = null;
        String yearlyOfferPlanType = null;
        String yearlyOfferPriceValue = null;
        String yearlyOfferSaveAmountText = null;
        boolean yearlyOfferSaveVisible = false;

        if ((dirtyFlags & 0x2400L) != 0) {
            // safeUnbox turns a null canGoBack into false, so notCanGoBack is true until a value
            // is set.
            notCanGoBack = !ViewDataBinding.safeUnbox(canGoBack);
        }
        // Listeners are built only for a non-null view. With a null view the locals stay null, and
        // the click targets assigned later are cleared.
        if ((dirtyFlags & 0x2800L) != 0 && view != null) {
            if (mViewOnMonthlyOfferClickAndroidViewViewOnClickListener == null) {
                mViewOnMonthlyOfferClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue retargets the reused wrapper and returns that same object, so each bind
            // hands out the same listener instances.
            viewOnMonthlyOfferClick = mViewOnMonthlyOfferClickAndroidViewViewOnClickListener.setValue(view);
            if (mViewOnOfferActivateClickAndroidViewViewOnClickListener == null) {
                mViewOnOfferActivateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            viewOnOfferActivateClick = mViewOnOfferActivateClickAndroidViewViewOnClickListener.setValue(view);
            if (mViewOnRedeemSubscriptionAndroidViewViewOnClickListener == null) {
                mViewOnRedeemSubscriptionAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            viewOnRedeemSubscription = mViewOnRedeemSubscriptionAndroidViewViewOnClickListener.setValue(view);
            if (mViewOnYearlyOfferClickAndroidViewViewOnClickListener == null) {
                mViewOnYearlyOfferClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            viewOnYearlyOfferClick = mViewOnYearlyOfferClickAndroidViewViewOnClickListener.setValue(view);
        }

        // bits above 0x2000 record which branch of a conditional expression has to be evaluated
        if ((dirtyFlags & 0x33ffL) != 0) {
            // The monthly offer's fields are copied out only when both the LiveData and its value
            // are non-null; otherwise the card gets null texts and false for saveVisible.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    viewModelMonthlyOffer = viewModel.getMonthlyOffer();
                }
                // Registering even a null LiveData keeps slot 1 in step with the current view
                // model, because passing null removes the observer of the previous one.
                updateLiveDataRegistration(1, viewModelMonthlyOffer);
                if (viewModelMonthlyOffer != null) {
                    viewModelMonthlyOfferGetValue = (PurchaseOfferUiModel) viewModelMonthlyOffer.getValue();
                }
                PlanType monthlyOfferPlanTypeValue = null;
                if (viewModelMonthlyOfferGetValue != null) {
                    monthlyOfferPrice = viewModelMonthlyOfferGetValue.getPricePattern();
                    monthlyOfferPlanTypeValue = viewModelMonthlyOfferGetValue.getPlanType();
                    monthlyOfferSaveVisible = viewModelMonthlyOfferGetValue.getSaveVisible();
                    monthlyOfferPriceValue = viewModelMonthlyOfferGetValue.getPriceValue();
                    monthlyOfferSaveAmountText = viewModelMonthlyOfferGetValue.getSaveAmountText();
                }
                if (monthlyOfferPlanTypeValue != null) {
                    monthlyOfferPlanType = monthlyOfferPlanTypeValue.getUserFacingRepresentation();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<?> viewModelYearlyOfferSelected = null;
                if (viewModel != null) {
                    viewModelYearlyOfferSelected = viewModel.getYearlyOfferSelected();
                }
                updateLiveDataRegistration(2, viewModelYearlyOfferSelected);
                if (viewModelYearlyOfferSelected != null) {
                    yearlyOfferSelected = (Boolean) viewModelYearlyOfferSelected.getValue();
                }
            }
            // Mask 0x338b covers every input that feeds busy or the visibilities derived from it:
            // offersExist, both offers, isLoading, on-hold and payment progress, plus viewModel
            // and full invalidation.
            if ((dirtyFlags & 0x338bL) != 0) {
                LiveData<?> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading);
                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                // Bit 0x4000000 is set only when not loading. The payment-progress LiveData is
                // therefore read and observed only in that case; while loading, busy is already
                // true.
                if (isLoading) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<?> viewModelFreeTrialIsEnabled = null;
                if (viewModel != null) {
                    viewModelFreeTrialIsEnabled = viewModel.getFreeTrialIsEnabled();
                }
                updateLiveDataRegistration(4, viewModelFreeTrialIsEnabled);
                boolean freeTrialIsEnabled = ViewDataBinding.safeUnbox(viewModelFreeTrialIsEnabled != null ? (Boolean) viewModelFreeTrialIsEnabled.getValue() : null);
                if (freeTrialIsEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                // A true freeTrialIsEnabled picks the trial heading; false or a null value picks
                // the plain plan heading.
                chooseAPlanText = textviewChooseAPlan.getResources().getString(freeTrialIsEnabled
                        ? R.string.subscriptions_balance_hp_plans_chooseTrialPlanLabel
                        : R.string.subscriptions_plans_choosePlanLabel);
            }
            // The URL string is read as it is, null included, and handed to bindUrl further down.
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<?> viewModelWebViewUrl = null;
                if (viewModel != null) {
                    viewModelWebViewUrl = viewModel.getWebViewUrl();
                }
                updateLiveDataRegistration(5, viewModelWebViewUrl);
                if (viewModelWebViewUrl != null) {
                    webViewUrl = (String) viewModelWebViewUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<?> viewModelMonthlyOfferSelected = null;
                if (viewModel != null) {
                    viewModelMonthlyOfferSelected = viewModel.getMonthlyOfferSelected();
                }
                updateLiveDataRegistration(6, viewModelMonthlyOfferSelected);
                if (viewModelMonthlyOfferSelected != null) {
                    monthlyOfferSelected = (Boolean) viewModelMonthlyOfferSelected.getValue();
                }
            }
            // onHoldStateDetectedValue keeps the raw Boolean, so the overlay branch later on can
            // fall back to it when no view model is set.
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    viewModelOnHoldStateDetected = viewModel.getOnHoldStateDetected();
                }
                updateLiveDataRegistration(7, viewModelOnHoldStateDetected);
                if (viewModelOnHoldStateDetected != null) {
                    onHoldStateDetectedValue = (Boolean) viewModelOnHoldStateDetected.getValue();
                }
                onHoldStateDetected = ViewDataBinding.safeUnbox(onHoldStateDetectedValue);
            }
            // Mirrors the monthly block for the yearly offer, whose values feed the card at index
            // 12 instead of 13.
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    viewModelYearlyOffer = viewModel.getYearlyOffer();
                }
                updateLiveDataRegistration(8, viewModelYearlyOffer);
                if (viewModelYearlyOffer != null) {
                    viewModelYearlyOfferGetValue = (PurchaseOfferUiModel) viewModelYearlyOffer.getValue();
                }
                PlanType yearlyOfferPlanTypeValue = null;
                if (viewModelYearlyOfferGetValue != null) {
                    yearlyOfferPrice = viewModelYearlyOfferGetValue.getPricePattern();
                    yearlyOfferPriceValue = viewModelYearlyOfferGetValue.getPriceValue();
                    yearlyOfferSaveAmountText = viewModelYearlyOfferGetValue.getSaveAmountText();
                    yearlyOfferSaveVisible = viewModelYearlyOfferGetValue.getSaveVisible();
                    yearlyOfferPlanTypeValue = viewModelYearlyOfferGetValue.getPlanType();
                }
                if (yearlyOfferPlanTypeValue != null) {
                    yearlyOfferPlanType = yearlyOfferPlanTypeValue.getUserFacingRepresentation();
                }
            }
        }

        // loading or payment in progress
        boolean busy = false;
        // busy starts as the initialization-or-payment flag, and the next block adds isLoading.
        // For example, loading=false and payment=true gives busy=true.
        if ((dirtyFlags & 0x4000000L) != 0) {
            LiveData<?> viewModelPaymentInProgress = null;
            if (viewModel != null) {
                viewModelPaymentInProgress = viewModel.getInitializationOrPaymentInProgress();
            }
            updateLiveDataRegistration(9, viewModelPaymentInProgress);
            busy = ViewDataBinding.safeUnbox(viewModelPaymentInProgress != null ? (Boolean) viewModelPaymentInProgress.getValue() : null);
        }
        boolean notBusy = false;
        int progressVisibility = View.VISIBLE;
        // The bits set here record which branches later blocks need. 0x100000000 means not busy,
        // so offersExist must be read. 0x800000 and 0x20000000 mean not busy, so the yearly and
        // monthly offer values must be checked.
        if ((dirtyFlags & 0x338bL) != 0) {
            if (isLoading) {
                busy = true;
            }
            if ((dirtyFlags & 0x3208L) != 0) {
                dirtyFlags |= busy ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3289L) != 0) {
                dirtyFlags |= busy ? 0x200000000L : 0x100000000L;
            }
            // The progress bar is VISIBLE while busy and GONE otherwise; for example,
            // loading=false and payment=false gives GONE.
            if ((dirtyFlags & 0x3208L) != 0 && !busy) {
                progressVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x330aL) != 0) {
                notBusy = !busy;
                if ((dirtyFlags & 0x3308L) != 0) {
                    dirtyFlags |= notBusy ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x320aL) != 0) {
                    dirtyFlags |= notBusy ? 0x20000000L : 0x10000000L;
                }
            }
        } else {
            // With none of the busy inputs dirty, none of the derived branch bits are set, so the
            // blocks that depend on busy do not run.
            busy = false;
        }
        boolean noOffersOrBusy = false;
        // offersExist is read only when not busy. noOffersOrBusy then becomes !offersExist, and a
        // null value counts as no offers.
        if ((dirtyFlags & 0x100000000L) != 0) {
            LiveData<?> viewModelOffersExist = null;
            if (viewModel != null) {
                viewModelOffersExist = viewModel.getOffersExist();
            }
            updateLiveDataRegistration(0, viewModelOffersExist);
            noOffersOrBusy = !ViewDataBinding.safeUnbox(viewModelOffersExist != null ? (Boolean) viewModelOffersExist.getValue() : null);
        }
        boolean monthlyOfferVisible = false;
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (viewModel != null) {
                viewModelMonthlyOffer = viewModel.getMonthlyOffer();
            }
            updateLiveDataRegistration(1, viewModelMonthlyOffer);
            // The monthly card counts as visible only if the current monthly offer value is
            // non-null. Without a view model, the value read earlier is used instead.
            monthlyOfferVisible = (viewModelMonthlyOffer != null ? (PurchaseOfferUiModel) viewModelMonthlyOffer.getValue() : viewModelMonthlyOfferGetValue) != null;
        }
        boolean yearlyOfferVisible = false;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (viewModel != null) {
                viewModelYearlyOffer = viewModel.getYearlyOffer();
            }
            updateLiveDataRegistration(8, viewModelYearlyOffer);
            yearlyOfferVisible = (viewModelYearlyOffer != null ? (PurchaseOfferUiModel) viewModelYearlyOffer.getValue() : viewModelYearlyOfferGetValue) != null;
        }
        int yearlyCardVisibility = View.VISIBLE;
        // A hidden card is set to INVISIBLE rather than GONE, so it keeps its layout space. For
        // example, notBusy=true with a non-null yearly offer gives VISIBLE; busy or a null offer
        // gives INVISIBLE.
        if ((dirtyFlags & 0x3308L) != 0) {
            if (!notBusy) {
                yearlyOfferVisible = false;
            }
            dirtyFlags |= yearlyOfferVisible ? 0x80000000L : 0x40000000L;
            yearlyCardVisibility = yearlyOfferVisible ? View.VISIBLE : View.INVISIBLE;
        }
        int monthlyCardVisibility = View.VISIBLE;
        // Same rule for the monthly card: it is VISIBLE only when nothing is busy and the monthly
        // offer value is non-null.
        if ((dirtyFlags & 0x320aL) != 0) {
            if (!notBusy) {
                monthlyOfferVisible = false;
            }
            dirtyFlags |= monthlyOfferVisible ? 0x800000000L : 0x400000000L;
            monthlyCardVisibility = monthlyOfferVisible ? View.VISIBLE : View.INVISIBLE;
        }
        int chooseAPlanVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x3289L) != 0) {
            // noOffersOrBusy ends up as busy || !offersExist, and the plan heading is INVISIBLE
            // whenever it is true. For example, offersExist=false with busy=false hides the
            // heading.
            if (busy) {
                noOffersOrBusy = true;
            }
            dirtyFlags |= noOffersOrBusy ? 0x20000L : 0x10000L;
            if ((dirtyFlags & 0x3209L) != 0) {
                dirtyFlags |= noOffersOrBusy ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3209L) != 0) {
                chooseAPlanVisibility = noOffersOrBusy ? View.INVISIBLE : View.VISIBLE;
            }
        } else {
            noOffersOrBusy = false;
        }
        boolean overlayInvisible = true;
        // The on-hold state is read again only when offers exist and nothing is busy, the one case
        // where the overlay depends on it.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<?> viewModelOnHold = viewModel != null ? viewModel.getOnHoldStateDetected() : viewModelOnHoldStateDetected;
            updateLiveDataRegistration(7, viewModelOnHold);
            onHoldStateDetected = ViewDataBinding.safeUnbox(viewModelOnHold != null ? (Boolean) viewModelOnHold.getValue() : onHoldStateDetectedValue);
        }
        int overlayVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x3289L) != 0) {
            // The overlay is VISIBLE only when offers exist, nothing is busy and no on-hold state
            // is detected. offersExist=true, busy=false and onHold=true gives INVISIBLE, and so
            // does any busy state.
            if (!noOffersOrBusy) {
                overlayInvisible = onHoldStateDetected;
            }
            dirtyFlags |= overlayInvisible ? 0x80000L : 0x40000L;
            overlayVisibility = overlayInvisible ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            // The fixed callbacks are attached only on full invalidation, since they read the view
            // model or view at click time rather than at bind time.
            this.bOpenStore.setOnClickListener(mCallback11);
            this.mboundView1.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The store button and the on-hold title are bound to !canGoBack, and the back button
            // is bound to canGoBack itself.
            ViewBindingAdapter.bindVisible(this.bOpenStore, notCanGoBack);
            ViewBindingAdapter.bindVisible(this.mboundView1, canGoBack);
            ViewBindingAdapter.bindVisible(this.tvOnholdTitle, notCanGoBack);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Targets: the already-have-a-subscription button calls onLearnMoreClick, the submit
            // button onSubscribeClick, the card at index 12 onSkipClick and the card at index 13
            // onCloseClick. All four are null when view is null.
            this.buttonAlreadyHaveASubscription.setOnClickListener(viewOnRedeemSubscription);
            this.buttonSubmitAction.setOnClickListener(viewOnOfferActivateClick);
            this.mboundView3.setOnActivateClick(viewOnYearlyOfferClick);
            this.mboundView31.setOnActivateClick(viewOnMonthlyOfferClick);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // bindUrl runs on any change of the URL LiveData, on a new view model or on full
            // invalidation.
            TadoWebViewBindingAdapterKt.bindUrl(this.carouselWebview, webViewUrl);
        }
        if ((dirtyFlags & 0x3308L) != 0) {
            this.mboundView3.getRoot().setVisibility(yearlyCardVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // The raw Boolean is passed on, so a null selection value reaches the card unchanged.
            this.mboundView3.setChecked(yearlyOfferSelected);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.mboundView3.setPlanType(yearlyOfferPlanType);
            this.mboundView3.setPrice(yearlyOfferPrice);
            this.mboundView3.setPriceValue(yearlyOfferPriceValue);
            this.mboundView3.setSaveAmountText(yearlyOfferSaveAmountText);
            this.mboundView3.setSaveVisible(yearlyOfferSaveVisible);
        }
        if ((dirtyFlags & 0x320aL) != 0) {
            this.mboundView31.getRoot().setVisibility(monthlyCardVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.mboundView31.setChecked(monthlyOfferSelected);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.mboundView31.setPlanType(monthlyOfferPlanType);
            this.mboundView31.setPrice(monthlyOfferPrice);
            this.mboundView31.setPriceValue(monthlyOfferPriceValue);
            this.mboundView31.setSaveAmountText(monthlyOfferSaveAmountText);
            this.mboundView31.setSaveVisible(monthlyOfferSaveVisible);
        }
        if ((dirtyFlags & 0x3208L) != 0) {
            this.mboundView8.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x3289L) != 0) {
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The on-hold overlay follows only the on-hold value, with no regard to busy or offer
            // state, unlike the main overlay.
            ViewBindingAdapter.bindVisible(this.overlayAccountOnHold, onHoldStateDetected);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.textviewChooseAPlan, chooseAPlanText);
        }
        if ((dirtyFlags & 0x3209L) != 0) {
            this.textviewChooseAPlan.setVisibility(chooseAPlanVisibility);
        }
        // The nested card bindings run last, so the values set on them earlier in this pass are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(mboundView31);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SubscriptionCarouselView value;
        /**
         * Returns null for a null target, so the result can go straight to setOnClickListener and
         * detach the handler. onClick calls the target without a null check, so it relies on a
         * target having been set.
         */
        public OnClickListenerImpl setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    /**
     * Forwards each click to onSubscribeClick on the stored view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SubscriptionCarouselView value;
        public OnClickListenerImpl1 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubscribeClick(arg0);
        }
    }
    /**
     * Forwards each click to onLearnMoreClick on the stored view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SubscriptionCarouselView value;
        public OnClickListenerImpl2 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLearnMoreClick(arg0);
        }
    }
    /**
     * Forwards each click to onSkipClick on the stored view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SubscriptionCarouselView value;
        public OnClickListenerImpl3 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkipClick(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was built: 2 is the store button and 1 the
        // back button. A missing view model or view turns the click into a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPlayStore();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.cynotor.billing.common.ui.view.SubscriptionCarouselView view = mView;
                if (view != null) {
                    view.handleBackPress();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.offersExist
        flag 1 (0x2L): viewModel.monthlyOffer
        flag 2 (0x4L): viewModel.getYearlyOfferSelected()
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel.getFreeTrialIsEnabled()
        flag 5 (0x20L): viewModel.webViewUrl
        flag 6 (0x40L): viewModel.getMonthlyOfferSelected()
        flag 7 (0x80L): viewModel.getOnHoldStateDetected()
        flag 8 (0x100L): viewModel.getYearlyOffer()
        flag 9 (0x200L): viewModel.getInitializationOrPaymentInProgress()
        flag 10 (0x400L): canGoBack
        flag 11 (0x800L): view
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a variable id to its setter and returns false for any id this layout does not
        // declare, leaving the state unchanged.
        boolean variableSet = true;
        if (com.cynotor.BR.canGoBack == variableId) {
            setCanGoBack((Boolean) variable);
        }
        else if (com.cynotor.BR.view == variableId) {
            setView((com.cynotor.billing.common.ui.view.SubscriptionCarouselView) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
