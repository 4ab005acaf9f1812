/*
 * Connects the home activity layout to its handle without any live data flow. The three containers
 * are located by id and stored, and the view model is only stored. Nothing is observed, so
 * executeBindings only clears the dirty flags and never touches a view.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;
import com.cynotor.home.ui.viewmodel.HomeActivityViewModel;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each container id to its slot in the bindings array; slot 0 is the root, which gives
    // the size 4 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.overlay_fragment_container, 2);
    sViewsWithIds.put(R.id.alexaBottomSheet, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing is observed; slots 3, 1 and 2 feed the bottom sheet, the
    // fragment container and the overlay container.
    super(bindingComponent, root, 0, (ComposeView) bindings[3]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag value 2 marks a pending pass that executeBindings will clear.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable HomeActivityViewModel ViewModel) {
    // Only stores the model: no dirty bit, notification or rebind follows, and executeBindings
    // never reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to apply; clearing makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((HomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
