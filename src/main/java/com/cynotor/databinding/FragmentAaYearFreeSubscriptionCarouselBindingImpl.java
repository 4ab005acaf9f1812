/*
 * Binds the year-free subscription carousel fragment layout to three values: a
 * SubscriptionCarouselView, an AAYearFreeSubscriptionCarouselFragmentViewModel and a canGoBack
 * flag. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, reads the current LiveData
 * values, works out visibilities and listeners, and writes only the views whose bits are dirty.
 * The included subscription card is driven through its own binding, which shares this binding's
 * lifecycle owner and is flushed at the end of each pass. Back and open-store clicks arrive
 * through numbered callbacks; the other three buttons use listener objects that wrap the current
 * view.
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
import com.cynotor.billing.yearfree.viewmodel.AAYearFreeSubscriptionCarouselFragmentViewModel;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.common.util.CombinedLiveData;
import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.webview.ui.TadoWebView;
import com.cynotor.webview.ui.databinding.TadoWebViewBindingAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentAaYearFreeSubscriptionCarouselBindingImpl extends FragmentAaYearFreeSubscriptionCarouselBinding implements OnClickListener.Listener {

    /**
     * The bindings array has sixteen slots, filled by mapBindings. The included card layout is
     * registered against slot 3, the LinearLayout that hosts it, and its binding is stored in slot
     * 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Lists views that have ids but no expressions, placed in slots 13 to 15 so the base class can
     * still expose them as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // listeners
    private OnClickListenerImpl mViewOnOfferActivateClickAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on first use and then reused on every rebind; only the
     * view they wrap is replaced.
     */
    private OnClickListenerImpl1 mViewOnRedeemSubscriptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewOnYearlyOfferClickAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x100 mark the nine LiveData slots: offersExist, yearlyOfferSelected, isLoading,
     * freeTrialIsEnabled, webViewUrl, planTypeBasedOnPartner, onHoldStateDetected, yearlyOffer and
     * initializationOrPaymentInProgress. 0x200 is canGoBack, 0x400 is view, 0x800 is viewModel and
     * 0x1000 is a full invalidation. Higher bits are set only inside executeBindings, to record
     * which side of a condition was taken. The starting value of -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Back button: shown according to canGoBack, and its clicks arrive as callback id 1.
     */
    @NonNull
    private final ImageButton mboundView1;
    /**
     * Binding of the included card. Values reach it only through its setters, and it is flushed by
     * executeBindingsOn at the end of each pass.
     */
    @NonNull
    private final ViewSubscriptionCardYearFreeBinding mboundView3;
    @NonNull
    private final ProgressBar mboundView8;
    /**
     * mCallback6 carries source id 2 for bOpenStore, and mCallback5 carries id 1 for the back
     * button.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;

    static {
        sIncludes.setIncludes(3,
            new String[] {"view_subscription_card_year_free"},
            new int[] {12},
            new int[] {R.layout.view_subscription_card_year_free});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_impl_wrapper, 13);
        sViewsWithIds.put(R.id.dead_activate_button, 14);
        sViewsWithIds.put(R.id.dead_restore_button, 15);
    }

    /**
     * Inflation entry point: mapBindings walks the root view tree once and fills the sixteen-slot
     * array that the other constructor unpacks.
     */
    public FragmentAaYearFreeSubscriptionCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so each case must stay in step with those registrations. Returning true marks the
        // binding dirty and schedules a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                // Slot 1 is registered with getYearlyOfferSelected() in executeBindings, so this
                // cast requires that LiveData to be a CombinedLiveData.
                return onDataChanged((CombinedLiveData) object, fieldId);
            case 2 :
                return onFlag4Changed((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onFlag8Changed((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onFlag10Changed((LiveData<String>) object, fieldId);
            case 5 :
                return onFlag20Changed((LiveData<String>) object, fieldId);
            case 6 :
                return onFlag40Changed((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onFlag80Changed((MutableLiveData<PurchaseOfferUiModel>) object, fieldId);
            case 8 :
                return onFlag100Changed((MutableLiveData<Boolean>) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Handing the same owner to the included card lets its LiveData observation follow this
     * fragment's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the value, marks bit 0x200, notifies observers of this property and asks for a
     * rebind. The views change only when executeBindings runs later.
     */
    @Override
    public void setCanGoBack(@Nullable Boolean CanGoBack) {
        this.mCanGoBack = CanGoBack;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Marks bit 0x400, which guards the three wrapped click listeners, so a new view is wrapped
     * again on the next pass.
     */
    @Override
    public void setView(@Nullable SubscriptionCarouselView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Marks bit 0x800, which is part of every LiveData mask. A new viewModel therefore makes every
     * slot be read and registered again.
     */
    @Override
    public void setViewModel(@Nullable AAYearFreeSubscriptionCarouselFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Only a whole-value change (BR._all) marks bit 0x8, the trial slot. Other field ids return
     * false, so no rebind is scheduled.
     */
    public final boolean onFlag8Changed(MutableLiveData<Boolean> Flag8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x100, the initialization-or-payment progress slot.
     */
    public final boolean onFlag100Changed(MutableLiveData<Boolean> Flag100, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x4, the isLoading slot.
     */
    public final boolean onFlag4Changed(MutableLiveData<Boolean> Flag4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x1, the offersExist slot.
     */
    public final boolean onFlag1Changed(MutableLiveData<Boolean> Flag1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x40, the on-hold slot.
     */
    public final boolean onFlag40Changed(LiveData<Boolean> Flag40, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x20, the plan type slot.
     */
    public final boolean onFlag20Changed(LiveData<String> Flag20, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x10, the web view URL slot.
     */
    public final boolean onFlag10Changed(LiveData<String> Flag10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x80, the yearly offer slot.
     */
    public final boolean onFlag80Changed(MutableLiveData<PurchaseOfferUiModel> Flag80, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x2, the yearly offer selection slot.
     */
    public final boolean onDataChanged(CombinedLiveData Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is the back
        // button and 2 is bOpenStore. Any other id does nothing, and a null view or viewModel
        // turns the click into a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            // open store button
            AAYearFreeSubscriptionCarouselFragmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.openPlayStore();
            }
            return;
        }
        // back button
        SubscriptionCarouselView view = this.mView;
        if (view != null) {
            view.handleBackPress();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing mDirtyFlags under the lock before reading means a change that arrives during
        // the pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean canGoBack = this.mCanGoBack;
        SubscriptionCarouselView view = this.mView;
        AAYearFreeSubscriptionCarouselFragmentViewModel viewModel = this.mViewModel;
        boolean cannotGoBack;
        // 0x1200 means canGoBack or a full invalidation. A null canGoBack unboxes to false, so
        // cannotGoBack becomes true and both bOpenStore and the on-hold title get true.
        if ((dirtyFlags & 0x1200L) != 0L) {
            cannotGoBack = !ViewDataBinding.safeUnbox(canGoBack);
        } else {
            cannotGoBack = false;
        }
        OnClickListenerImpl offerActivateClickListener;
        OnClickListenerImpl1 redeemSubscriptionClickListener;
        OnClickListenerImpl2 yearlyOfferClickListener;
        // 0x1400 means view or a full invalidation. With a null view all three listeners stay
        // null, and setValue also returns null for a null view, so the buttons are left with no
        // listener at all.
        if ((dirtyFlags & 0x1400L) != 0L && view != null) {
            if (mViewOnOfferActivateClickAndroidViewViewOnClickListener == null) {
                mViewOnOfferActivateClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            offerActivateClickListener = mViewOnOfferActivateClickAndroidViewViewOnClickListener.setValue(view);
            if (mViewOnRedeemSubscriptionAndroidViewViewOnClickListener == null) {
                mViewOnRedeemSubscriptionAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            redeemSubscriptionClickListener = mViewOnRedeemSubscriptionAndroidViewViewOnClickListener.setValue(view);
            if (mViewOnYearlyOfferClickAndroidViewViewOnClickListener == null) {
                mViewOnYearlyOfferClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            yearlyOfferClickListener = mViewOnYearlyOfferClickAndroidViewViewOnClickListener.setValue(view);
        } else {
            redeemSubscriptionClickListener = null;
            yearlyOfferClickListener = null;
            offerActivateClickListener = null;
        }
        Boolean onHoldStateDetectedValue;
        boolean onHoldStateDetected;
        boolean saveVisible;
        PurchaseOfferUiModel yearlyOfferValue;
        String pricePattern;
        String priceValue;
        LiveData onHoldStateDetectedLiveData;
        boolean isTrialActiveKnown;
        Boolean isTrialActiveValue;
        String webViewUrl;
        boolean isLoading;
        String planTypeBasedOnPartner;
        Boolean yearlyOfferSelected;
        String saveAmountText;
        LiveData yearlyOfferLiveData;
        // 0x19ff covers every LiveData bit plus viewModel and full invalidation. When none of
        // these is set, every derived value falls back to null or false.
        if ((dirtyFlags & 0x19ffL) != 0L) {
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData yearlyOfferSelectedLiveData = viewModel != null ? viewModel.getYearlyOfferSelected() : null;
                // Registering a null LiveData drops whatever observer the slot held before, so a
                // null viewModel stops observation for that slot.
                updateLiveDataRegistration(1, yearlyOfferSelectedLiveData);
                yearlyOfferSelected = yearlyOfferSelectedLiveData != null ? (Boolean) yearlyOfferSelectedLiveData.getValue() : null;
            } else {
                yearlyOfferSelected = null;
            }
            // 0x19c5 gathers every bit that feeds busy-dependent outputs. Recording 0x4000000 or
            // 0x2000000 lets the progress LiveData be skipped when loading alone already makes the
            // screen busy.
            long loadingFlags = dirtyFlags & 0x19c5L;
            if (loadingFlags != 0L) {
                LiveData isLoadingLiveData = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(2, isLoadingLiveData);
                isLoading = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? (Boolean) isLoadingLiveData.getValue() : null);
                if (loadingFlags != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                isLoading = false;
            }
            long trialFlags = dirtyFlags & 0x1808L;
            if (trialFlags != 0L) {
                LiveData isTrialActiveLiveData = viewModel != null ? viewModel.getFreeTrialIsEnabled() : null;
                updateLiveDataRegistration(3, isTrialActiveLiveData);
                isTrialActiveValue = isTrialActiveLiveData != null ? (Boolean) isTrialActiveLiveData.getValue() : null;
                // freeTrialIsEnabled may hold null. The known flag lets the label fall back to
                // false instead of unboxing null.
                isTrialActiveKnown = isTrialActiveValue != null;
                if (trialFlags != 0L) {
                    dirtyFlags |= isTrialActiveKnown ? 16777216L : 8388608L;
                }
            } else {
                isTrialActiveValue = null;
                isTrialActiveKnown = false;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData webViewUrlLiveData = viewModel != null ? viewModel.getWebViewUrl() : null;
                updateLiveDataRegistration(4, webViewUrlLiveData);
                webViewUrl = webViewUrlLiveData != null ? (String) webViewUrlLiveData.getValue() : null;
            } else {
                webViewUrl = null;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData planTypeLiveData = viewModel != null ? viewModel.getPlanTypeBasedOnPartner() : null;
                updateLiveDataRegistration(5, planTypeLiveData);
                planTypeBasedOnPartner = planTypeLiveData != null ? (String) planTypeLiveData.getValue() : null;
            } else {
                planTypeBasedOnPartner = null;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                onHoldStateDetectedLiveData = viewModel != null ? viewModel.getOnHoldStateDetected() : null;
                updateLiveDataRegistration(6, onHoldStateDetectedLiveData);
                onHoldStateDetectedValue = onHoldStateDetectedLiveData != null ? (Boolean) onHoldStateDetectedLiveData.getValue() : null;
                onHoldStateDetected = ViewDataBinding.safeUnbox(onHoldStateDetectedValue);
            } else {
                onHoldStateDetectedLiveData = null;
                onHoldStateDetectedValue = null;
                onHoldStateDetected = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                yearlyOfferLiveData = viewModel != null ? viewModel.getYearlyOffer() : null;
                updateLiveDataRegistration(7, yearlyOfferLiveData);
                yearlyOfferValue = yearlyOfferLiveData != null ? (PurchaseOfferUiModel) yearlyOfferLiveData.getValue() : null;
                // A null offer leaves the price, value and save text null, with saveVisible false.
                if (yearlyOfferValue != null) {
                    pricePattern = yearlyOfferValue.getPricePattern();
                    priceValue = yearlyOfferValue.getPriceValue();
                    saveAmountText = yearlyOfferValue.getSaveAmountText();
                    saveVisible = yearlyOfferValue.getSaveVisible();
                } else {
                    pricePattern = null;
                    saveVisible = false;
                    priceValue = null;
                    saveAmountText = null;
                }
            } else {
                pricePattern = null;
                priceValue = null;
                yearlyOfferValue = null;
                saveVisible = false;
                yearlyOfferLiveData = null;
                saveAmountText = null;
            }
        } else {
            pricePattern = null;
            priceValue = null;
            saveAmountText = null;
            yearlyOfferLiveData = null;
            yearlyOfferSelected = null;
            planTypeBasedOnPartner = null;
            isTrialActiveValue = null;
            webViewUrl = null;
            onHoldStateDetectedLiveData = null;
            onHoldStateDetectedValue = null;
            yearlyOfferValue = null;
            isLoading = false;
            isTrialActiveKnown = false;
            onHoldStateDetected = false;
            saveVisible = false;
        }
        long submitLabelFlags = dirtyFlags & 0x1808L;
        String submitActionText;
        // Worked example: freeTrialIsEnabled holding true gives the activateTrialLabel text, while
        // false or null gives activateLabel.
        if (submitLabelFlags != 0L) {
            boolean isTrialActive;
            if (isTrialActiveKnown) {
                isTrialActive = isTrialActiveValue;
            } else {
                isTrialActive = false;
            }
            if (submitLabelFlags != 0L) {
                dirtyFlags |= isTrialActive ? 1073741824L : 536870912L;
            }
            if (isTrialActive) {
                submitActionText = buttonSubmitAction.getResources().getString(R.string.subscriptions_plans_activateTrialLabel);
            } else {
                submitActionText = buttonSubmitAction.getResources().getString(R.string.subscriptions_plans_activateLabel);
            }
        } else {
            submitActionText = null;
        }
        // busy while loading or while initialization / payment is in progress
        boolean busy;
        // Read only when isLoading was false (bit 0x2000000), so busy ends up as isLoading OR
        // initializationOrPaymentInProgress. While loading, slot 8 keeps its earlier registration.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData inProgressLiveData = viewModel != null ? viewModel.getInitializationOrPaymentInProgress() : null;
            updateLiveDataRegistration(8, inProgressLiveData);
            busy = ViewDataBinding.safeUnbox(inProgressLiveData != null ? (Boolean) inProgressLiveData.getValue() : null);
        } else {
            busy = false;
        }
        boolean notBusy;
        int progressVisibility;
        // Worked example: isLoading true makes busy true, which makes the progress bar VISIBLE,
        // notBusy false, and the card, choose-a-plan text and overlay INVISIBLE. With both loading
        // and progress false, the progress bar is GONE.
        if ((dirtyFlags & 0x19c5L) != 0L) {
            if (isLoading) {
                busy = true;
            }
            if ((dirtyFlags & 0x1904L) != 0L) {
                dirtyFlags |= busy ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x1945L) != 0L) {
                dirtyFlags |= busy ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x1904L) != 0L && !busy) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
            long notBusyFlags = dirtyFlags & 0x1984L;
            if (notBusyFlags != 0L) {
                notBusy = !busy;
                if (notBusyFlags != 0L) {
                    dirtyFlags |= !busy ? 1048576L : 524288L;
                }
            } else {
                notBusy = false;
            }
        } else {
            busy = false;
            progressVisibility = 0;
            notBusy = false;
        }
        boolean hideContent;
        // offersExist is read only when busy was false (bit 0x80000000). A null value counts as no
        // offers and sets hideContent; being busy forces hideContent true further down.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData offersExistLiveData = viewModel != null ? viewModel.getOffersExist() : null;
            updateLiveDataRegistration(0, offersExistLiveData);
            hideContent = !ViewDataBinding.safeUnbox(offersExistLiveData != null ? (Boolean) offersExistLiveData.getValue() : null);
        } else {
            hideContent = false;
        }
        boolean hasYearlyOffer;
        // Bit 0x100000 means not busy. The card counts as having an offer when the yearlyOffer
        // LiveData currently holds a non-null value, and the slot is registered again here because
        // the earlier read is skipped unless 0x1880 is set.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (viewModel != null) {
                yearlyOfferLiveData = viewModel.getYearlyOffer();
            }
            updateLiveDataRegistration(7, yearlyOfferLiveData);
            hasYearlyOffer = (yearlyOfferLiveData != null ? (PurchaseOfferUiModel) yearlyOfferLiveData.getValue() : yearlyOfferValue) != null;
        } else {
            hasYearlyOffer = false;
        }
        long cardFlags = dirtyFlags & 0x1984L;
        int cardVisibility;
        // The card is VISIBLE only when not busy and an offer exists. Otherwise it is INVISIBLE,
        // which keeps its layout space.
        if (cardFlags != 0L) {
            if (!notBusy) {
                hasYearlyOffer = false;
            }
            if (cardFlags != 0L) {
                dirtyFlags |= hasYearlyOffer ? 268435456L : 134217728L;
            }
            if (!hasYearlyOffer) {
                cardVisibility = View.INVISIBLE;
            } else {
                cardVisibility = View.VISIBLE;
            }
        } else {
            cardVisibility = 0;
        }
        long hideContentFlags = dirtyFlags & 0x1945L;
        int choosePlanVisibility;
        if (hideContentFlags != 0L) {
            // Being busy also hides content, so the choose-a-plan text becomes INVISIBLE while
            // busy or when no offers exist.
            if (busy) {
                hideContent = true;
            }
            if (hideContentFlags != 0L) {
                dirtyFlags |= hideContent ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x1905L) != 0L) {
                dirtyFlags |= hideContent ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x1905L) != 0L && hideContent) {
                choosePlanVisibility = View.INVISIBLE;
            } else {
                choosePlanVisibility = View.VISIBLE;
            }
        } else {
            choosePlanVisibility = 0;
            hideContent = false;
        }
        boolean hideOverlay;
        // Bit 0x2000 is set only when hideContent was false, so the on-hold value is read again
        // just when it can change the overlay.
        if ((dirtyFlags & 0x2000L) != 0L) {
            LiveData onHoldLiveData = viewModel != null ? viewModel.getOnHoldStateDetected() : onHoldStateDetectedLiveData;
            updateLiveDataRegistration(6, onHoldLiveData);
            onHoldStateDetected = ViewDataBinding.safeUnbox(onHoldLiveData != null ? (Boolean) onHoldLiveData.getValue() : onHoldStateDetectedValue);
            hideOverlay = true;
        } else {
            hideOverlay = true;
        }
        long overlayFlags = dirtyFlags & 0x1945L;
        int overlayVisibility;
        if (overlayFlags != 0L) {
            // The overlay is INVISIBLE when content is hidden or an on-hold state is detected, and
            // VISIBLE otherwise. Worked example: offers exist, not busy and onHold false give
            // VISIBLE.
            if (!hideContent) {
                hideOverlay = onHoldStateDetected;
            }
            if (overlayFlags != 0L) {
                dirtyFlags |= hideOverlay ? 65536L : 32768L;
            }
            overlayVisibility = hideOverlay ? View.INVISIBLE : View.VISIBLE;
        } else {
            overlayVisibility = 0;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // The callback listeners never change, so they are attached only on a full
            // invalidation, which the constructor triggers.
            bOpenStore.setOnClickListener(mCallback6);
            mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            ViewBindingAdapter.bindVisible(bOpenStore, cannotGoBack);
            ViewBindingAdapter.bindVisible(mboundView1, canGoBack);
            ViewBindingAdapter.bindVisible(tvOnholdTitle, cannotGoBack);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            buttonAlreadyHaveASubscription.setOnClickListener(redeemSubscriptionClickListener);
            buttonSubmitAction.setOnClickListener(offerActivateClickListener);
            mboundView3.setOnActivateClick(yearlyOfferClickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(buttonSubmitAction, submitActionText);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TadoWebViewBindingAdapterKt.bindUrl(carouselWebview, webViewUrl);
        }
        if ((dirtyFlags & 0x1984L) != 0L) {
            // Visibility is applied to the root of the included card rather than to a view of this
            // layout.
            mboundView3.getRoot().setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            mboundView3.setChecked(yearlyOfferSelected);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            mboundView3.setPlanType(planTypeBasedOnPartner);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            mboundView3.setPrice(pricePattern);
            mboundView3.setPriceValue(priceValue);
            mboundView3.setSaveAmountText(saveAmountText);
            mboundView3.setSaveVisible(saveVisible);
        }
        if ((dirtyFlags & 0x1904L) != 0L) {
            mboundView8.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1945L) != 0L) {
            overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // The account-on-hold overlay follows onHoldStateDetected directly, with null unboxed
            // to false.
            ViewBindingAdapter.bindVisible(overlayAccountOnHold, onHoldStateDetected);
        }
        if ((dirtyFlags & 0x1905L) != 0L) {
            textviewChooseAPlan.setVisibility(choosePlanVisibility);
        }
        // Flushes the card binding in this same pass, so the values just given to its setters
        // reach its views now rather than on a later pass.
        executeBindingsOn(mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, since its values are flushed only from
        // this binding.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing into them, using 0x1000, the bit every mask
                // contains. The next pass therefore recomputes and rewrites everything, and the
                // card is invalidated too.
                mDirtyFlags = 0x1000L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    public FragmentAaYearFreeSubscriptionCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots that onFieldChange dispatches. The remaining arguments
        // unpack the mapped slots into the base class view fields.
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
        // Clearing each tag removes the layout-time binding markers once the view has been mapped.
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
        // Links the card binding to this one, so it is treated as part of this binding.
        setContainedBinding(this.mboundView3);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.overlay.setTag(null);
        this.overlayAccountOnHold.setTag(null);
        this.textviewChooseAPlan.setTag(null);
        this.tvOnholdTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Runs last so that the first full pass happens only after every field and callback is
        // set.
        invalidateAll();
    }

    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SubscriptionCarouselView value;
        /**
         * Returning null for a null view lets the result go straight to setOnClickListener to
         * clear it. onClick assumes value is non-null.
         */
        public OnClickListenerImpl setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to onSubscribeClick; this listener is
            // attached to buttonSubmitAction.
            this.value.onSubscribeClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SubscriptionCarouselView value;
        /**
         * Same null-returning pattern; onClick forwards to onLearnMoreClick, and this listener is
         * attached to buttonAlreadyHaveASubscription.
         */
        public OnClickListenerImpl1 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLearnMoreClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SubscriptionCarouselView value;
        /**
         * Same null-returning pattern; onClick forwards to onSkipClick, and this listener is given
         * to the card through setOnActivateClick.
         */
        public OnClickListenerImpl2 setValue(SubscriptionCarouselView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSkipClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable to its setter by BR id. Ids for variables this layout does not declare
        // return false, so callers can tell the variable was not applied.
        boolean variableSet = true;
        if (com.cynotor.BR.canGoBack == variableId) {
            setCanGoBack((Boolean) variable);
        }
        else if (com.cynotor.BR.view == variableId) {
            setView((SubscriptionCarouselView) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((AAYearFreeSubscriptionCarouselFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
