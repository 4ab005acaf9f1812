/*
 * Concrete binding for the smart schedule arrows setting line. mapBindings gathers seven views,
 * with the root at index 0 and six children at the indices set in the static block, and the second
 * constructor casts them into the base class. The root has no public field, so it is kept as
 * mboundView0. With no variables or observable fields, the bind cycle only moves a dirty flag
 * between 1 and 0 under the instance lock.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class ViewSmartScheduleArrowsSettingLineBindingImpl extends ViewSmartScheduleArrowsSettingLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ViewSmartScheduleArrowsSettingLineBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ViewSmartScheduleArrowsSettingLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is setting_group, a child layout distinct from the root at index 0. The casts
        // follow the base parameter order, not the index order.
        super(bindingComponent, root, 0, (ImageButton)bindings[1], (ImageView)bindings[3], (ImageView)bindings[4], (TextView)bindings[5], (ImageButton)bindings[6], (ConstraintLayout)bindings[2]);
        mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_arrow, 1);
        sViewsWithIds.put(R.id.setting_group, 2);
        sViewsWithIds.put(R.id.left_icon, 3);
        sViewsWithIds.put(R.id.optional_right_icon, 4);
        sViewsWithIds.put(R.id.optional_right_text, 5);
        sViewsWithIds.put(R.id.right_arrow, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
