/*
 * Connects the dialog fragment layout to its handle and applies one fixed setting. When a full
 * invalidation is pending, executeBindings turns on outline clipping for the root on API 21 and
 * later. The root comes from binding slot 0 and the fragment container from slot 1, found by id.
 * There are no variables or observed fields.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class DialogFragmentTadowebviewBindingImpl extends DialogFragmentTadowebviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the container is found by id; the root is slot 0, so mapBindings gets size 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_fragment_container, 1);
  }

  private long mDirtyFlags = -1L;

  public DialogFragmentTadowebviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public DialogFragmentTadowebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root is passed as dialogFragment itself, so no separate root field is kept.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[1]
        );
    // Clears the root's binding tag once it has been located.
    this.dialogFragment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 is the only one used; it requests the outline clipping pass.
        mDirtyFlags = 1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a later invalidateAll sets a fresh flag instead
      // of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 1L) != 0) {
      // setClipToOutline exists only from API 21, so older devices skip it and leave the root
      // unchanged.
      if (getBuildSdkInt() >= 21) {

        this.dialogFragment.setClipToOutline(true);
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here; every id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
