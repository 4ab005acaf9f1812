/*
 * Keeps a section title text view showing the string resource id that the view holder's LiveData
 * publishes. Setting the view holder marks bit 0x2 and requests a rebind. A change in the observed
 * LiveData marks 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings takes a
 * snapshot of the flags, clears them, registers the current LiveData in field slot 0, unboxes its
 * value and passes it to bindTextResource.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.common.ui.databinding.TextViewBindingAdapter;
import com.cynotor.homewifi.ui.adapter.viewholder.HomeWifiSectionTitleViewHolder;

public class ItemHomeWifiSectionTitleBindingImpl extends ItemHomeWifiSectionTitleBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings fills only slot 0, with the root text view.
        sViewsWithIds = null;
    }

    public ItemHomeWifiSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemHomeWifiSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field slot, which the title LiveData uses.
        super(bindingComponent, root, 1
                , (TextView) bindings[0]
        );
        tvHomeWifiSectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the all-dirty bit. executeBindings tests the mask 0x7, so any of the three
            // bits reruns the whole binding.
            mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int type) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only registered field. Any other id falls through to false.
                return onTitleTextChanged((LiveData<Integer>) variable, type);
            }
        }
        return false;
    }

    public final boolean onTitleTextChanged(LiveData<Integer> liveDataHomeWifiSectionTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewHolder(HomeWifiSectionTitleViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeWifiSectionTitleViewHolder ViewHolder = mViewHolder;
        int UtilGetNumericLD0 = 0;
        LiveData<Integer> viewHoldergetSectionTitleResId = null;
        Integer sectionTitleResIdValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewHolder != null) {
                    viewHoldergetSectionTitleResId = ViewHolder.getSectionTitleResId();
                }
                // Also called with null, so the registration in slot 0 always follows the current
                // holder's LiveData.
                updateLiveDataRegistration(0, viewHoldergetSectionTitleResId);

                if (viewHoldergetSectionTitleResId != null) {
                    sectionTitleResIdValue = viewHoldergetSectionTitleResId.getValue();
                }

                // safeUnbox turns a null value into 0. For example, with no holder or a LiveData
                // that has no value yet, bindTextResource receives 0.
                UtilGetNumericLD0 = ViewDataBinding.safeUnbox(sectionTitleResIdValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.tvHomeWifiSectionTitle, UtilGetNumericLD0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewHolder id is accepted; any other id returns false.
        if (com.cynotor.BR.viewHolder == variableId) {
            setViewHolder((HomeWifiSectionTitleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
