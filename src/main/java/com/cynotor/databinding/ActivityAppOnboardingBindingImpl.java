/*
 * Keeps the onboarding activity's loading indicator and overlay visibility in step with the view
 * model's showLoading LiveData. Setting the view model, or a change in that LiveData, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * a lock, re-registers the observer on the current LiveData, reads its value and applies it to
 * both views. invalidateAll, run from the constructor, forces the first pass.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.login.viewmodel.onboarding.AppOnBoardingActivityViewModel;

public class ActivityAppOnboardingBindingImpl extends ActivityAppOnboardingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view here is located by id: mapBindings finds each bound view by the tag the
   * layout gives it, which is why the constructor clears those tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root layout, kept so its binding tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  // bit 0: loading LiveData changed, bit 1: view model set, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public ActivityAppOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array: root at 0, overlay at 1, indicator at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityAppOnboardingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used by the showLoading LiveData that executeBindings registers at id
    // 0.
    super(bindingComponent, root, 1, (ProgressBar) bindings[2], (ImageView) bindings[1]
        );
    // Clearing the tags removes the markers that were only needed to locate these views.
    this.loadingIndicator.setTag(null);
    this.loadingOverlay.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, so the views get a value even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of ORing is enough, since bit 2 alone passes the 7 mask in
        // executeBindings, and that pass re-reads everything.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones start value -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AppOnBoardingActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The lock keeps this OR from racing with executeBindings, which copies and clears the
      // flags.
      mDirtyFlags |= 2L;
    }
    // Informs property-change listeners of this binding that a variable changed, before requesting
    // the rebind that applies it.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the showLoading LiveData, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing in one locked step means a change that arrives while the views update
    // sets fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppOnBoardingActivityViewModel viewModel = mViewModel;
    Boolean loadingBoolean = null;
    LiveData<Boolean> loading = null;

    // 7 masks all three bits, so any reason re-reads the LiveData; for example, flags 2 (new view
    // model only) gives 2 & 7 = 2 and enters.
    if ((dirtyFlags & 7L) != 0) {

        if (viewModel != null) {
          // With no view model, loading stays null and both views receive a null value below.
          loading = viewModel.getShowLoading();
        }
        // Moves the observer from any previously registered LiveData to this one; a null argument
        // only drops the old registration.
        updateLiveDataRegistration(0, loading);


        if (loading != null) {
          // getValue can return null before the LiveData has been given a value.
          loadingBoolean = loading.getValue();
        }
    }
    // Same mask as above, so the views update exactly when the LiveData was re-read.
    if ((dirtyFlags & 7L) != 0) {

      // Both views take the same value, so the overlay and the progress bar change visibility
      // together.
      ViewBindingAdapter.bindVisible(this.loadingIndicator, loadingBoolean);
      ViewBindingAdapter.bindVisible(this.loadingOverlay, loadingBoolean);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is recognised; any other id returns false, so the caller
        // knows nothing was applied.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((AppOnBoardingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
