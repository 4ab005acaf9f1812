/*
 * Concrete binding for the brand selection layout. It maps the inflated view tree into an array by
 * id, passes the typed views to the base class, and then follows the usual dirty-flag cycle. The
 * layout has no variables or observable fields, so a rebind only clears the flag.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class ActivitySelectAcBrandBindingImpl extends ActivitySelectAcBrandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is taken by the root, so the three views with ids get slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_select_ac_brand, 1);
        sViewsWithIds.put(R.id.tv_select_ac_brand_screen_title, 2);
        sViewsWithIds.put(R.id.fl_select_ac_brand_fragment_container, 3);
    }

    public ActivitySelectAcBrandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots must match the ids table: 0 is the root container, 1 the toolbar, 2 the
     * title and 3 the frame.
     */
    public ActivitySelectAcBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.clSelectAcBrandContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first frame performs an initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the layout has no variables to track separately.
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
        // The layout observes no fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs to be pushed into the views, so binding just resets the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
