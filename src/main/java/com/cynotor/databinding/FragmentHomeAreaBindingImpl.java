/*
 * Binds the home-area preference screen to a HomeAreaPreferenceViewModel. Five LiveData values
 * drive the unit button's icon, the visibility of the two buttons and the progress bar, the
 * overlay's enabled state and two text views, and two clicks are passed back to the view model. A
 * change only sets a bit in mDirtyFlags and requests a rebind; executeBindings later reads and
 * clears those bits under the lock and refreshes just the views whose bits are set. Each LiveData
 * is observed under a local field id 0 to 4 that onFieldChange maps to its own bit, bit 32 marks a
 * new view model, and bit 64 forces a full refresh that also attaches the click listeners.
 */
package com.cynotor.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cynotor.R;
import com.cynotor.android.views.progressbar.ProgressBarComponent;
import com.cynotor.common.ui.databinding.ImageButtonBindingAdapter;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit;
import com.cynotor.location.geofencing.homearea.preferences.ui.HomeFenceOverlayView;
import com.cynotor.location.geofencing.homearea.preferences.viewmodel.HomeAreaPreferenceViewModel;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentHomeAreaBindingImpl extends FragmentHomeAreaBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; map and bottomArea land at indices 7 and 8 of
     * the mapped array and are exposed but never bound here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mboundView0;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;
    /**
     * Bit set of pending work: 1 enabled, 2 unit, 4 title, 8 summary, 16 loading, 32 view model
     * replaced, 64 full refresh.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.bottomArea, 8);
    }

    public FragmentHomeAreaBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps all 9 views of the layout into one array whose indices the other constructor relies
        // on when casting each entry.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public FragmentHomeAreaBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 passed up is the number of observed local fields, which must cover the ids 0 to 4
        // used in onFieldChange and executeBindings.
        super(dataBindingComponent, view, 5, (FloatingActionButton) objArr[6], (LinearLayout) objArr[8], (FloatingActionButton) objArr[5], (FrameLayout) objArr[7], (HomeFenceOverlayView) objArr[1], (ProgressBarComponent) objArr[4], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        // Clears the tags the layout used to mark these views for mapping; setRootTag then ties
        // this binding to the root view.
        this.bla1.setTag(null);
        this.buttonResetFence.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.overlay.setTag(null);
        this.progressBar.setTag(null);
        this.textDistanceSummary.setTag(null);
        this.textDistanceTitle.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 must match the branches in _internalCallbackOnClick.
        this.clickCallback1 = new OnClickListener(this, 1);
        this.clickCallback2 = new OnClickListener(this, 2);
        // Schedules the first pass, which binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here because every mask in executeBindings
            // includes bit 64, so this one bit selects all the work.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i6, Object obj, int i7) {
        // The first argument is the local field id given to updateLiveDataRegistration, so each
        // case must stay paired with the id used for that LiveData.
        switch (i6) {
            case 0:
                return onChangeViewModelEnabled((LiveData) obj, i7);
            case 1:
                return onChangeViewModelDistanceUnit((LiveData) obj, i7);
            case 2:
                return onChangeViewModelDistanceTitle((LiveData) obj, i7);
            case 3:
                return onChangeViewModelDistanceSummary((LiveData) obj, i7);
            case 4:
                return onChangeViewModelProgress((LiveData) obj, i7);
            default:
                return false;
        }
    }

    @Override // com.cynotor.databinding.FragmentHomeAreaBinding
    public void setViewModel(HomeAreaPreferenceViewModel homeAreaPreferenceViewModel) {
        this.mViewModel = homeAreaPreferenceViewModel;
        synchronized (this) {
            // Bit 32 is part of every LiveData mask, so a new view model re-reads and re-registers
            // all five values on the next pass.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // com.cynotor.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i6, View view) {
        // With no view model set, either click is ignored.
        if (i6 == 1) {
            HomeAreaPreferenceViewModel homeAreaPreferenceViewModel = this.mViewModel;
            if (homeAreaPreferenceViewModel != null) {
                homeAreaPreferenceViewModel.onResetFenceClick();
            }
        } else if (i6 == 2) {
            HomeAreaPreferenceViewModel homeAreaPreferenceViewModel2 = this.mViewModel;
            if (homeAreaPreferenceViewModel2 != null) {
                homeAreaPreferenceViewModel2.onDistanceUnitClick();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // binding runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeAreaPreferenceViewModel viewModel = this.mViewModel;
        Boolean enabled;
        String distanceSummary;
        Boolean progressVisible;
        String distanceTitle;
        Drawable unitDrawable;
        boolean overlayEnabled;
        // 0x7f covers bits 1 through 64; if none are set, every value stays null or false and none
        // of the guarded view updates below run.
        if ((0x7fL & dirtyFlags) != 0L) {
            // For example, a change to the enabled LiveData alone leaves dirtyFlags at 0x01; 0x01
            // & 0x61 is nonzero, so this block runs, while 0x01 & 0x62 is zero, so the unit icon
            // is left alone.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData enabledData;
                if (viewModel != null) {
                    enabledData = viewModel.getEnabled();
                } else {
                    enabledData = null;
                }
                // Observes this LiveData under local field id 0, so its later changes come back
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, enabledData);
                if (enabledData != null) {
                    enabled = (Boolean) enabledData.getValue();
                } else {
                    enabled = null;
                }
                // safeUnbox turns a null value into false, so the overlay is disabled until the
                // view model publishes a value.
                overlayEnabled = ViewDataBinding.safeUnbox(enabled);
            } else {
                overlayEnabled = false;
                enabled = null;
            }
            long unitFlags = dirtyFlags & 0x62L;
            if (unitFlags != 0L) {
                LiveData distanceUnitData;
                if (viewModel != null) {
                    distanceUnitData = viewModel.getUnit();
                } else {
                    distanceUnitData = null;
                }
                updateLiveDataRegistration(1, distanceUnitData);
                // A null view model or a null unit compares unequal to METRIC, so the feet ruler
                // icon is shown in that case.
                boolean isMetric = (distanceUnitData != null ? (DistanceUnit) distanceUnitData.getValue() : null) == DistanceUnit.METRIC;
                if (unitFlags != 0L) {
                    dirtyFlags |= isMetric ? 256L : 128L;
                }
                Context context;
                int drawableRes;
                if (isMetric) {
                    context = bla1.getContext();
                    drawableRes = R.drawable.ic_ruler_black_m_24dp;
                } else {
                    context = bla1.getContext();
                    drawableRes = R.drawable.ic_ruler_black_ft_24dp;
                }
                // The icon is loaded through the button's own context, which is why both branches
                // read bla1.getContext().
                unitDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                unitDrawable = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData distanceTitleData;
                if (viewModel != null) {
                    distanceTitleData = viewModel.getTitle();
                } else {
                    distanceTitleData = null;
                }
                updateLiveDataRegistration(2, distanceTitleData);
                if (distanceTitleData != null) {
                    distanceTitle = (String) distanceTitleData.getValue();
                } else {
                    distanceTitle = null;
                }
            } else {
                distanceTitle = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData distanceSummaryData;
                if (viewModel != null) {
                    distanceSummaryData = viewModel.getDescription();
                } else {
                    distanceSummaryData = null;
                }
                updateLiveDataRegistration(3, distanceSummaryData);
                if (distanceSummaryData != null) {
                    distanceSummary = (String) distanceSummaryData.getValue();
                } else {
                    distanceSummary = null;
                }
            } else {
                distanceSummary = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData progressData;
                if (viewModel != null) {
                    progressData = viewModel.isLoading();
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(4, progressData);
                if (progressData != null) {
                    progressVisible = (Boolean) progressData.getValue();
                } else {
                    progressVisible = null;
                }
            } else {
                progressVisible = null;
            }
        } else {
            progressVisible = null;
            enabled = null;
            overlayEnabled = false;
            unitDrawable = null;
            distanceSummary = null;
            distanceTitle = null;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only when bit 64 is set, so the listeners are attached on the first pass or
            // after invalidateAll, not on every data change.
            bla1.setOnClickListener(clickCallback2);
            buttonResetFence.setOnClickListener(clickCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            ImageButtonBindingAdapter.setImageDrawable(bla1, unitDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The boxed Boolean is passed as is, so a null enabled value reaches the adapter
            // unchanged, unlike overlayEnabled.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(bla1, enabled);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(buttonResetFence, enabled);
            overlay.setEnabled(overlayEnabled);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(progressBar, progressVisible);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textDistanceSummary, distanceSummary);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(textDistanceTitle, distanceTitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports any set bit, including the full-refresh bit left by the constructor before
            // the first pass runs.
            return this.mDirtyFlags != 0;
        }
    }

    public final boolean onChangeViewModelEnabled(LiveData<Boolean> liveData, int i6) {
        // Only change id 0 marks the view dirty; any other id returns false, so no rebind is
        // requested for it.
        if (i6 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModelDistanceUnit(LiveData<DistanceUnit> liveData, int i6) {
        if (i6 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelDistanceTitle(LiveData<String> liveData, int i6) {
        if (i6 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelDistanceSummary(LiveData<String> liveData, int i6) {
        if (i6 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelProgress(LiveData<Boolean> liveData, int i6) {
        if (i6 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((HomeAreaPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
