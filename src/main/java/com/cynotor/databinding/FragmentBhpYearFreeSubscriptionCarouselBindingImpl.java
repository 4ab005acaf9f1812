/*
 * Keeps the views of a year-free subscription carousel screen in step with three bound variables
 * (a back-navigation flag, a SubscriptionCarouselView that receives clicks, and the fragment's
 * view model) and with nine LiveData values read from that view model. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the values behind dirty bits, derives visibilities
 * from them and writes the results to the views. An included subscription card binding is owned by
 * this one, and lifecycle owner, invalidation, pending checks and execution are all passed on to
 * it. Two clicks come back through _internalCallbackOnClick by numeric source id, and three others
 * go through small listener classes that forward to the carousel view.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynotor.BR;
import com.cynotor.R;
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel;
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView;
import com.cynotor.billing.yearfree.viewmodel.BHPYearFreeSubscriptionCarouselFragmentViewModel;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.common.util.CombinedLiveData;
import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.webview.ui.TadoWebView;
import com.cynotor.webview.ui.databinding.TadoWebViewBindingAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentBhpYearFreeSubscriptionCarouselBindingImpl extends FragmentBhpYearFreeSubscriptionCarouselBinding implements OnClickListener.Listener {

    /**
     * Sixteen binding slots in total. The LinearLayout in slot 3 hosts the included year-free
     * card, and that card's own binding is stored in slot 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that only need to be found by id and carry no expressions are put in slots 13 to 15,
     * after the included binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"view_subscription_card_year_free"},
            new int[] {12},
            new int[] {R.layout.view_subscription_card_year_free});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_impl_wrapper, 13);
        sViewsWithIds.put(R.id.dead_activate_button, 14);
        sViewsWithIds.put(R.id.dead_restore_button, 15);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Back button: its visibility follows canGoBack, and its click goes through callback source id
     * 1.
     */
    private final ImageButton mboundView1;
    /**
     * Owned child binding. Invalidation, lifecycle owner, pending-binding checks and execution on
     * this binding are all repeated on it, so the card stays in step with the screen.
     */
    private final ViewSubscriptionCardYearFreeBinding mboundView3;
    /**
     * Progress indicator, shown while the screen is busy loading or in an initialization or
     * payment step.
     */
    private final ProgressBar mboundView8;
    /**
     * Source ids 1 and 2 are dispatched by _internalCallbackOnClick: id 1 goes to the view's
     * back-press handler and id 2 to the view model's Play Store action.
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    /**
     * Listener wrappers are created lazily on the first bind that has a non-null view. After that
     * they are re-pointed through setValue, so the buttons keep the same listener objects across
     * rebinds.
     */
    private OnClickListenerImpl mViewOnOfferActivateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewOnRedeemSubscriptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnYearlyOfferClickAndroidViewViewOnClickListener;

    /**
     * Maps the inflated tree into the 16-slot array laid out by sIncludes and sViewsWithIds, then
     * hands that array to the main constructor.
     */
    public FragmentBhpYearFreeSubscriptionCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentBhpYearFreeSubscriptionCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of local observable field ids, 0 to 8, used by
        // onFieldChange and updateLiveDataRegistration. Each array index below must match the slot
        // that inflation assigned to that view.
        super(bindingComponent, root, 9
            , (Button) bindings[7]
            , (Button) bindings[11]
            , (Button) bindings[10]
            , (TadoWebView) bindings[2]
            , (Button) bindings[14]
            , (Button) bindings[15]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // The inflation tags used to map views into slots are cleared once the views have been
        // captured.
        this.bOpenStore.setTag(null);
        this.buttonAlreadyHaveASubscription.setTag(null);
        this.buttonSubmitAction.setTag(null);
        this.carouselWebview.setTag(null);
        this.linearBottomSection.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ViewSubscriptionCardYearFreeBinding) bindings[12];
        // Registers the included card binding as a child of this binding.
        setContainedBinding(this.mboundView3);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.overlay.setTag(null);
        this.overlayAccountOnHold.setTag(null);
        this.textviewChooseAPlan.setTag(null);
        this.tvOnholdTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass writes every view and attaches
        // the two fixed click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: only the full-rebind bit 0x1000 is left set. Every
                // mask built from bits 0 to 12 in executeBindings contains that bit, so all of
                // those branches run.
                mDirtyFlags = 0x1000L;
        }
        // The included card is invalidated too, so it fully rebinds when executeBindingsOn runs at
        // the end of this binding's pass.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, so a caller waiting for bindings to
        // settle waits for the card as well.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same owner, so its own LiveData observers follow this screen's
        // lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its dirty bit: id n sets bit 1 << n, so id 5
        // (planTypeBasedOnPartner) sets 0x20. The ids match the first argument of each
        // updateLiveDataRegistration call in executeBindings. Unknown ids return false, which
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return markDirtyBit1((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return markDirtyBit2((CombinedLiveData) object, fieldId);
            case 2 :
                return markDirtyBit4((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return markDirtyBit8((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return markDirtyBit16((LiveData<String>) object, fieldId);
            case 5 :
                return markDirtyBit32((LiveData<String>) object, fieldId);
            case 6 :
                return markDirtyBit64((LiveData<Boolean>) object, fieldId);
            case 7 :
                return markDirtyBit128((MutableLiveData<PurchaseOfferUiModel>) object, fieldId);
            case 8 :
                return markDirtyBit256((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean markDirtyBit1(MutableLiveData<Boolean> ViewModelOffersExist, int fieldId) {
        // Only BR._all marks the bit. Any other field id is ignored and reports no change, and the
        // same rule holds for every markDirtyBit method below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit2(CombinedLiveData ViewModelYearlyOfferSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit4(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit8(MutableLiveData<Boolean> ViewModelFreeTrialIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit16(LiveData<String> ViewModelWebViewUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit32(LiveData<String> ViewModelPlanTypeBasedOnPartner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit64(LiveData<Boolean> ViewModelIsOnHoldStateDetected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit128(MutableLiveData<PurchaseOfferUiModel> ViewModelYearlyOffer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit256(MutableLiveData<Boolean> ViewModelInitializationOrPaymentInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the flag, marks bit 0x200 and schedules a rebind. executeBindings reads the flag for
     * the back button and for the two views that show when going back is not possible. A null
     * value unboxes to false.
     */
    @Override
    public void setCanGoBack(Boolean CanGoBack) {
        this.mCanGoBack = CanGoBack;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Marks bit 0x400, which on the next pass re-points the three listener wrappers at the new
     * view and reattaches them. With a null view the wrappers are not used and those three buttons
     * get null listeners.
     */
    @Override
    public void setView(SubscriptionCarouselView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Marks bit 0x800, which is part of every view-model data mask in executeBindings. The data
     * branches therefore fetch their LiveData again from the new instance and move their
     * registrations over to it.
     */
    @Override
    public void setViewModel(BHPYearFreeSubscriptionCarouselFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives mid-pass schedules
     * another pass and is not lost. All later work uses the local copy. Bits above 0x1000 are
     * added only to that copy and record which side of a condition was taken; for example,
     * 0x2000000 means isLoading was false. Later steps use these bits to read only the LiveData
     * that their branch needs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bound variables are copied to locals once, so the whole pass works from one consistent
        // set.
        Boolean canGoBack = mCanGoBack;
        SubscriptionCarouselView view = mView;
        BHPYearFreeSubscriptionCarouselFragmentViewModel viewModel = mViewModel;
        boolean fragmentViewCanGoBackNot = false;
        OnClickListenerImpl mViewOnOfferActivateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mViewOnRedeemSubscriptionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mViewOnYearlyOfferClickAndroidViewViewOnClickListener = null;
        LiveData<Boolean> viewModelYearlyOfferSelected = null;
        Boolean viewModelYearlyOfferSelectedGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        LiveData<Boolean> viewModelFreeTrialIsEnabled = null;
        Boolean viewModelFreeTrialIsEnabledGetValue = null;
        boolean viewModelFreeTrialIsEnabledGetValueNotNull = false;
        boolean viewModelFreeTrialIsEnabledUnboxed = false;
        LiveData<String> viewModelWebViewUrl = null;
        String viewModelWebViewUrlGetValue = null;
        LiveData<String> viewModelPlanTypeBasedOnPartner = null;
        String viewModelPlanTypeBasedOnPartnerGetValue = null;
        LiveData<Boolean> viewModelIsOnHoldStateDetected = null;
        Boolean viewModelIsOnHoldStateDetectedGetValue = null;
        boolean viewModelIsOnHoldStateDetectedUnboxed = false;
        LiveData<PurchaseOfferUiModel> viewModelYearlyOffer = null;
        PurchaseOfferUiModel viewModelYearlyOfferGetValue = null;
        String bSubmitActionAndroidStringSubscriptionsPlansActivationActivateLabelViewModelFreeTrialIsEnabledGetValueBSubmitActionAndroidStringSubscriptionsPlansActivationActivateTrialLabel = null;
        LiveData<Boolean> viewModelIsInitializationOrPaymentInProgress = null;
        // true while loading or while the initialization or a payment is in progress
        boolean viewModelIsLoadingOrInProgress = false;
        boolean viewModelIsLoadingOrInProgressNot = false;
        int viewModelIsInitializationOrPaymentInProgressGetValueViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelOffersExist = null;
        // true when no offers exist or while busy
        boolean chooseAPlanHidden = false;
        boolean viewModelYearlyOfferNotNull = false;
        int yearlyOfferCardVisibility = 0;
        int textviewChooseAPlanVisibility = 0;
        boolean overlayHidden = true;
        int overlayVisibility = 0;

        // 0x1200 means a full rebind or a canGoBack change. A null canGoBack unboxes to false, so
        // the negation is true.
        if ((dirtyFlags & 0x1200L) != 0) {
            // read !canGoBack
            fragmentViewCanGoBackNot = !ViewDataBinding.safeUnbox(canGoBack);
        }
        // Wrappers are built only when a view exists. With a null view the three locals stay null,
        // and the buttons receive null listeners further down.
        if ((dirtyFlags & 0x1400L) != 0 && view != null) {
            // read (view::onOfferActivateClick)
            mViewOnOfferActivateClickAndroidViewViewOnClickListener = ((this.mViewOnOfferActivateClickAndroidViewViewOnClickListener == null) ? (this.mViewOnOfferActivateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mViewOnOfferActivateClickAndroidViewViewOnClickListener).setValue(view);
            // read (view::onRedeemSubscription)
            mViewOnRedeemSubscriptionAndroidViewViewOnClickListener = ((this.mViewOnRedeemSubscriptionAndroidViewViewOnClickListener == null) ? (this.mViewOnRedeemSubscriptionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mViewOnRedeemSubscriptionAndroidViewViewOnClickListener).setValue(view);
            // read (view::onYearlyOfferClick)
            mViewOnYearlyOfferClickAndroidViewViewOnClickListener = ((this.mViewOnYearlyOfferClickAndroidViewViewOnClickListener == null) ? (this.mViewOnYearlyOfferClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mViewOnYearlyOfferClickAndroidViewViewOnClickListener).setValue(view);
        }
        // 0x19ff covers a full rebind, a new view model and any of the nine observed LiveData bits
        // (0x1 to 0x100). Each inner block then narrows the check to its own bit.
        if ((dirtyFlags & 0x19ffL) != 0) {

            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.yearlyOfferSelected
                    viewModelYearlyOfferSelected = viewModel.getYearlyOfferSelected();
                }
                // Registering under id 1 moves observation to the current LiveData, or drops it
                // when that LiveData is null, so later changes reach markDirtyBit2.
                updateLiveDataRegistration(1, viewModelYearlyOfferSelected);
                if (viewModelYearlyOfferSelected != null) {
                    // read viewModel.yearlyOfferSelected.getValue()
                    viewModelYearlyOfferSelectedGetValue = viewModelYearlyOfferSelected.getValue();
                }
            }
            // isLoading feeds the busy state, and busy drives the progress bar, the card, the
            // heading and the overlay. So mask 0x19c5 includes every bit those depend on:
            // offersExist 0x1, isLoading 0x4, onHold 0x40, yearlyOffer 0x80 and inProgress 0x100.
            if ((dirtyFlags & 0x19c5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, viewModelIsLoading);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // Records the branch taken. When loading, busy is already known to be true and the
                // in-progress LiveData is not read (0x4000000). Otherwise 0x2000000 asks for it
                // further down.
                if (viewModelIsLoadingGetValue) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freeTrialIsEnabled
                    viewModelFreeTrialIsEnabled = viewModel.getFreeTrialIsEnabled();
                }
                updateLiveDataRegistration(3, viewModelFreeTrialIsEnabled);
                if (viewModelFreeTrialIsEnabled != null) {
                    // read viewModel.freeTrialIsEnabled.getValue()
                    viewModelFreeTrialIsEnabledGetValue = viewModelFreeTrialIsEnabled.getValue();
                }
                // A null trial flag is later treated as false. The branch bits only record which
                // case applied.
                viewModelFreeTrialIsEnabledGetValueNotNull = viewModelFreeTrialIsEnabledGetValue != null;
                if (viewModelFreeTrialIsEnabledGetValueNotNull) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.webViewUrl
                    viewModelWebViewUrl = viewModel.getWebViewUrl();
                }
                updateLiveDataRegistration(4, viewModelWebViewUrl);
                if (viewModelWebViewUrl != null) {
                    // read viewModel.webViewUrl.getValue()
                    viewModelWebViewUrlGetValue = viewModelWebViewUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.planTypeBasedOnPartner
                    viewModelPlanTypeBasedOnPartner = viewModel.getPlanTypeBasedOnPartner();
                }
                updateLiveDataRegistration(5, viewModelPlanTypeBasedOnPartner);
                if (viewModelPlanTypeBasedOnPartner != null) {
                    // read viewModel.planTypeBasedOnPartner.getValue()
                    viewModelPlanTypeBasedOnPartnerGetValue = viewModelPlanTypeBasedOnPartner.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isOnHoldStateDetected
                    viewModelIsOnHoldStateDetected = viewModel.getOnHoldStateDetected();
                }
                updateLiveDataRegistration(6, viewModelIsOnHoldStateDetected);
                if (viewModelIsOnHoldStateDetected != null) {
                    // read viewModel.isOnHoldStateDetected.getValue()
                    viewModelIsOnHoldStateDetectedGetValue = viewModelIsOnHoldStateDetected.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOnHoldStateDetected.getValue())
                viewModelIsOnHoldStateDetectedUnboxed = ViewDataBinding.safeUnbox(viewModelIsOnHoldStateDetectedGetValue);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.yearlyOffer
                    viewModelYearlyOffer = viewModel.getYearlyOffer();
                }
                updateLiveDataRegistration(7, viewModelYearlyOffer);
                if (viewModelYearlyOffer != null) {
                    // read viewModel.yearlyOffer.getValue()
                    viewModelYearlyOfferGetValue = viewModelYearlyOffer.getValue();
                }
            }
        }

        // Chooses the submit label. A true trial flag gives the trial activation string; false or
        // null gives the plain activation string.
        if ((dirtyFlags & 0x1808L) != 0) {
            viewModelFreeTrialIsEnabledUnboxed = viewModelFreeTrialIsEnabledGetValueNotNull ? viewModelFreeTrialIsEnabledGetValue : false;
            if (viewModelFreeTrialIsEnabledUnboxed) {
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x20000000L;
            }
            // read viewModel.freeTrialIsEnabled.getValue() ? @string/subscriptions_plans_activateTrialLabel : @string/subscriptions_plans_activateLabel
            bSubmitActionAndroidStringSubscriptionsPlansActivationActivateLabelViewModelFreeTrialIsEnabledGetValueBSubmitActionAndroidStringSubscriptionsPlansActivationActivateTrialLabel = ((viewModelFreeTrialIsEnabledUnboxed) ? (buttonSubmitAction.getResources().getString(R.string.subscriptions_plans_activateTrialLabel)) : (buttonSubmitAction.getResources().getString(R.string.subscriptions_plans_activateLabel)));
        }

        // Reached only when isLoading was false, so busy equals the in-progress value. A null
        // LiveData or null value counts as not busy.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.initializationOrPaymentInProgress
                viewModelIsInitializationOrPaymentInProgress = viewModel.getInitializationOrPaymentInProgress();
            }
            updateLiveDataRegistration(8, viewModelIsInitializationOrPaymentInProgress);
            viewModelIsLoadingOrInProgress = ViewDataBinding.safeUnbox(viewModelIsInitializationOrPaymentInProgress != null ? viewModelIsInitializationOrPaymentInProgress.getValue() : null);
        }
        // Combines the two sources: busy = isLoading || inProgress. For example, isLoading false
        // and inProgress true give busy true, which makes the progress bar visible and hides the
        // card.
        if ((dirtyFlags & 0x19c5L) != 0) {
            if (viewModelIsLoadingGetValue) {
                viewModelIsLoadingOrInProgress = true;
            }
            if ((dirtyFlags & 0x1904L) != 0) {
                if (viewModelIsLoadingOrInProgress) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1945L) != 0) {
                if (viewModelIsLoadingOrInProgress) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // The progress bar is GONE only when its mask is dirty and nothing is busy. The value
            // is written to the view only under that same mask.
            if ((dirtyFlags & 0x1904L) != 0 && !viewModelIsLoadingOrInProgress) {
                viewModelIsInitializationOrPaymentInProgressGetValueViewVISIBLEViewGONE = View.GONE;
            }
            else {
                viewModelIsInitializationOrPaymentInProgressGetValueViewVISIBLEViewGONE = View.VISIBLE;
            }
            // When not busy, 0x100000 requests the yearly-offer null check below. When busy, the
            // card is hidden without reading the offer.
            if ((dirtyFlags & 0x1984L) != 0) {
                viewModelIsLoadingOrInProgressNot = !viewModelIsLoadingOrInProgress;
                if (!viewModelIsLoadingOrInProgress) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
            // Nothing that depends on busy is dirty, so its value is not needed in this pass.
            viewModelIsLoadingOrInProgress = false;
        }

        // Set only when not busy. offersExist is read and registered only in that case, and a null
        // or false value hides the heading.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.offersExist
                viewModelOffersExist = viewModel.getOffersExist();
            }
            updateLiveDataRegistration(0, viewModelOffersExist);
            // read !viewModel.offersExist.getValue()
            chooseAPlanHidden = !ViewDataBinding.safeUnbox(viewModelOffersExist != null ? viewModelOffersExist.getValue() : null);
        }

        // Checks the offer's current value. If the LiveData fetched here is null, it falls back to
        // the value read in the earlier yearly-offer block.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                // read viewModel.yearlyOffer
                viewModelYearlyOffer = viewModel.getYearlyOffer();
            }
            updateLiveDataRegistration(7, viewModelYearlyOffer);
            // read viewModel.yearlyOffer.getValue() != null
            viewModelYearlyOfferNotNull = (viewModelYearlyOffer != null ? viewModelYearlyOffer.getValue() : viewModelYearlyOfferGetValue) != null;
        }

        // Card rule: visible only when not busy and the yearly offer has a value, otherwise
        // INVISIBLE, which keeps its layout space. For example, not busy with an offer present
        // gives VISIBLE, while busy gives INVISIBLE whatever the offer is.
        if ((dirtyFlags & 0x1984L) != 0) {
            if (!viewModelIsLoadingOrInProgressNot) {
                viewModelYearlyOfferNotNull = false;
            }
            if (viewModelYearlyOfferNotNull) {
                dirtyFlags |= 0x10000000L;
            }
            else {
                dirtyFlags |= 0x8000000L;
            }
            yearlyOfferCardVisibility = ((viewModelYearlyOfferNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Heading rule: hidden while busy or when no offers exist, shown otherwise.
        if ((dirtyFlags & 0x1945L) != 0) {
            if (viewModelIsLoadingOrInProgress) {
                chooseAPlanHidden = true;
            }
            if (chooseAPlanHidden) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x1905L) != 0) {
                if (chooseAPlanHidden) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // The INVISIBLE case also requires mask 0x1905 to be dirty. The result is only applied
            // to the view under that mask.
            textviewChooseAPlanVisibility = (((dirtyFlags & 0x1905L) != 0 && chooseAPlanHidden) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        else {
            chooseAPlanHidden = false;
        }

        // 0x2000 means the heading is shown. That is the only case in which the on-hold flag
        // decides the overlay, so the flag is read and registered here.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isOnHoldStateDetected
                viewModelIsOnHoldStateDetected = viewModel.getOnHoldStateDetected();
            }
            updateLiveDataRegistration(6, viewModelIsOnHoldStateDetected);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOnHoldStateDetected.getValue())
            viewModelIsOnHoldStateDetectedUnboxed = ViewDataBinding.safeUnbox(viewModelIsOnHoldStateDetected != null ? viewModelIsOnHoldStateDetected.getValue() : viewModelIsOnHoldStateDetectedGetValue);
        }

        // Overlay rule: the overlay starts hidden and follows the on-hold flag only when the
        // heading is shown, appearing when the account is not on hold. For example, offers
        // present, not busy and on-hold false give a visible overlay. On-hold true, or any case
        // where the heading is hidden, gives INVISIBLE.
        if ((dirtyFlags & 0x1945L) != 0) {
            if (!chooseAPlanHidden) {
                overlayHidden = viewModelIsOnHoldStateDetectedUnboxed;
            }
            if (overlayHidden) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
            overlayVisibility = ((overlayHidden) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        // Fixed callbacks are attached once per full rebind. They look up the current view or view
        // model at click time, so later changes to those variables need no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.bOpenStore.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback13);
        }
        // mboundView1 gets canGoBack, while bOpenStore and tvOnholdTitle get its negation.
        if ((dirtyFlags & 0x1200L) != 0) {
            ViewBindingAdapter.bindVisible(this.bOpenStore, fragmentViewCanGoBackNot);
            ViewBindingAdapter.bindVisible(this.mboundView1, canGoBack);
            ViewBindingAdapter.bindVisible(this.tvOnholdTitle, fragmentViewCanGoBackNot);
        }
        // Through the wrappers, the submit button forwards to the view's onSubscribeClick, the
        // already-have-a-subscription button to onLearnMoreClick, and the card's activate action
        // to onSkipClick.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.buttonAlreadyHaveASubscription.setOnClickListener(mViewOnRedeemSubscriptionAndroidViewViewOnClickListener);
            this.buttonSubmitAction.setOnClickListener(mViewOnOfferActivateClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnActivateClick(mViewOnYearlyOfferClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.buttonSubmitAction, bSubmitActionAndroidStringSubscriptionsPlansActivationActivateLabelViewModelFreeTrialIsEnabledGetValueBSubmitActionAndroidStringSubscriptionsPlansActivationActivateTrialLabel);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // The URL passed on is null when the LiveData or its value is null.
            TadoWebViewBindingAdapterKt.bindUrl(this.carouselWebview, viewModelWebViewUrlGetValue);
        }
        if ((dirtyFlags & 0x1984L) != 0) {
            this.mboundView3.getRoot().setVisibility(yearlyOfferCardVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.mboundView3.setChecked(viewModelYearlyOfferSelectedGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.mboundView3.setPlanType(viewModelPlanTypeBasedOnPartnerGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // A null offer sets the three text fields to null and passes false for save
            // visibility.
            this.mboundView3.setPrice(((viewModelYearlyOfferGetValue == null) ? null : viewModelYearlyOfferGetValue.getPricePattern()));
            this.mboundView3.setPriceValue(((viewModelYearlyOfferGetValue == null) ? null : viewModelYearlyOfferGetValue.getPriceValue()));
            this.mboundView3.setSaveAmountText(((viewModelYearlyOfferGetValue == null) ? null : viewModelYearlyOfferGetValue.getSaveAmountText()));
            this.mboundView3.setSaveVisible(((viewModelYearlyOfferGetValue == null) ? false : viewModelYearlyOfferGetValue.getSaveVisible()));
        }
        if ((dirtyFlags & 0x1904L) != 0) {
            this.mboundView8.setVisibility(viewModelIsInitializationOrPaymentInProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1945L) != 0) {
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindingAdapter.bindVisible(this.overlayAccountOnHold, viewModelIsOnHoldStateDetectedUnboxed);
        }
        if ((dirtyFlags & 0x1905L) != 0) {
            this.textviewChooseAPlan.setVisibility(textviewChooseAPlanVisibility);
        }
        // Runs the included card's pending bindings after its inputs were set above, so the card
        // renders in the same pass.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the latest carousel view. setValue returns null for a null view, so the caller
         * attaches no listener in that case. onClick forwards to onSubscribeClick.
         */
        private SubscriptionCarouselView value;
        public OnClickListenerImpl setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSubscribeClick(arg0);
        }
    }
    /**
     * Same pattern as the first wrapper, but the click is forwarded to onLearnMoreClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SubscriptionCarouselView value;
        public OnClickListenerImpl1 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLearnMoreClick(arg0);
        }
    }
    /**
     * Same pattern again, with the click forwarded to onSkipClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private SubscriptionCarouselView value;
        public OnClickListenerImpl2 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSkipClick(arg0);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match the OnClickListener instances built in the constructor: 1 is the back
        // ImageButton and 2 is the store button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SubscriptionCarouselView view = mView;
                // A back click before a view has been set does nothing.
                if (view != null) {
                    view.handleBackPress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BHPYearFreeSubscriptionCarouselFragmentViewModel viewModel = mViewModel;
                // Without a view model, the store click is ignored.
                if (viewModel != null) {
                    viewModel.openPlayStore();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-8 observed live data, 9 canGoBack, 10 view, 11 viewModel, 12 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id this layout does not declare, which tells the caller
        // the value was not taken. Known ids are cast, so a value of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (com.cynotor.BR.canGoBack == variableId) {
            setCanGoBack((Boolean) variable);
        }
        else if (com.cynotor.BR.view == variableId) {
            setView((SubscriptionCarouselView) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((BHPYearFreeSubscriptionCarouselFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
