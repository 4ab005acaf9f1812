/*
 * Binds the timer slider layout's views for data binding. The public constructor has mapBindings
 * collect seven views: the root goes at index 0 and six children at the indices set in the static
 * block. It then hands that array to the second constructor, which casts each entry into the base
 * class fields. The binding declares no variables or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a dirty flag under the instance
 * lock.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;
import com.cynotor.common.ui.customviews.DottedSeekBar;

public class TimerSliderViewBindingImpl extends TimerSliderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public TimerSliderViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TimerSliderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters, not the index order. For
        // example, bindings[3], the infinite_icon view, is passed as the first ImageView, ahead of
        // indices 5 and 4.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[3], (ImageView)bindings[5], (ImageView)bindings[4], (TextView)bindings[2], (ConstraintLayout)bindings[1], (DottedSeekBar)bindings[6]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manual_info, 1);
        sViewsWithIds.put(R.id.manual_control_timer_text, 2);
        sViewsWithIds.put(R.id.infinite_icon, 3);
        sViewsWithIds.put(R.id.iv_next_time_block_icon, 4);
        sViewsWithIds.put(R.id.iv_infinity_icon, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
