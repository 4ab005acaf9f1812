/*
 * Binds one brand row to an ACBrandItemViewHolder. The row text shows the name from the holder's
 * brand LiveData, and a tap on the text calls onBrandClicked. The dirty bits are 0x1 for a brand
 * value change, 0x2 for a new view holder and 0x4 for a full rebind. Setters and the LiveData
 * callback only set bits, and executeBindings applies them.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.acinstallation.data.model.BrandModel;
import com.cynotor.acinstallation.ui.viewholder.ACBrandItemViewHolder;
import com.cynotor.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAcBrandBindingImpl extends ItemAcBrandBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback5;
    private final DividerCommonBinding mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAcBrandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the bindings array length: the container, the name text and an included divider at
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemAcBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, slot 0, is used for the brand.
        super(bindingComponent, root, 1
            , ((LinearLayout) bindings[0])
            , ((TextView) bindings[1])
            );
        this.llItemAcBrandContainer.setTag(null);
        // The divider binding is created only when slot 2 holds a view; otherwise mboundView0
        // stays null.
        this.mboundView0 = (bindings[2] != null) ? DividerCommonBinding.bind((View) bindings[2]) : null;
        this.tvAcBrandName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes both tests in executeBindings, so it triggers the listener
            // attachment and a brand name read.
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
    public void setViewHolder(ACBrandItemViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the brand LiveData registered in executeBindings; any other slot returns
            // false.
            return onChangeViewHolderBrandModel((LiveData<BrandModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewHolderBrandModel(LiveData<BrandModel> ViewHolderBrandModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id changes nothing.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ACBrandItemViewHolder viewHolder = mViewHolder;
        String viewHolderBrandModelNameString = null;
        LiveData<BrandModel> viewHolderBrandModel = null;
        BrandModel viewHolderBrandModelGet = null;

        // 0x7 matches any bit, so a new value, a new view holder or a full rebind all re-read the
        // brand. If there is no view holder, no LiveData or no value, the name stays null, and
        // that null is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewHolder != null) {
                        viewHolderBrandModel = viewHolder.getAcBrand();
                    }
                    // Registered on every pass, so slot 0 tracks the LiveData of the current view
                    // holder.
                    updateLiveDataRegistration(0, viewHolderBrandModel);


                    if (viewHolderBrandModel != null) {
                        viewHolderBrandModelGet = viewHolderBrandModel.getValue();
                    }


                    if (viewHolderBrandModelGet != null) {
                        viewHolderBrandModelNameString = viewHolderBrandModelGet.getName();
                    }
        }
        // The click listener is attached only on a full rebind (0x4), which the constructor
        // triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvAcBrandName.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvAcBrandName, viewHolderBrandModelNameString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewHolder is read at click time, and with none set the tap does nothing. The source id
        // is ignored because this layout has only one listener.
        ACBrandItemViewHolder viewHolder = mViewHolder;
        if (viewHolder != null) {
            viewHolder.onBrandClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view holder id is accepted; any other id returns false.
        if (com.cynotor.BR.viewHolder == variableId) {
            setViewHolder((ACBrandItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
