/*
 * Binds the rounded frame layout. It has no variables and no observed fields, so its only work is
 * clipping the root FrameLayout to its outline when a rebind runs. The constructor maps two views,
 * the root at slot 0 and content at slot 1, which is found by id. It then calls invalidateAll to
 * set the single dirty bit.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class FrameLayoutRoundedBindingImpl extends FrameLayoutRoundedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
    }

    public FrameLayoutRoundedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FrameLayoutRoundedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , ((FrameLayout) bindings[1])
            );
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so clipping is applied once per invalidation;
        // setClipToOutline exists from API 21.
        if ((dirtyFlags & 0x1L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setClipToOutline(true);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and value without storing anything, and always reports true.
        boolean variableSet = true;
        return variableSet;
    }
}
