/*
 * Renders one Wi-Fi entry row from a WifiEntryItemViewHolder and sends clicks on its two buttons
 * back to that holder. The holder exposes two LiveData sources, an icon resource id and a
 * WifiEntryItemModel, observed in field slots 0 and 1; their changes mark bits 0x1 and 0x2.
 * setViewHolder marks 0x4 and invalidateAll marks 0x8. executeBindings recomputes only the value
 * groups whose masks match the flags, then pushes visibility, tint, text and image to the views.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.R;
import com.cynotor.common.ui.databinding.AppCompatImageViewBindingAdapterKt;
import com.cynotor.common.ui.databinding.ImageViewBindingAdapter;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.homewifi.domain.model.WifiModel;
import com.cynotor.homewifi.ui.adapter.model.WifiEntryItemModel;
import com.cynotor.homewifi.ui.adapter.viewholder.WifiEntryItemViewHolder;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemWifiEntryBindingImpl extends ItemWifiEntryBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids are views with no binding expression. Slot 7 is the included divider, which
        // the constructor wraps separately.
        sViewsWithIds.put(R.id.layout_divider_bottom, 7);
        sViewsWithIds.put(R.id.fl_add_remove_home_wifi_btn_container, 8);
        sViewsWithIds.put(R.id.ll_wifi_info_container, 9);
        sViewsWithIds.put(R.id.br_bottom_barrier, 10);
    }

    public ItemWifiEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemWifiEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observed slots: 0 for the icon LiveData and 1 for the entry LiveData. The
        // divider is wrapped only when slot 7 was found.
        super(bindingComponent, root, 2
                , (Barrier) bindings[10]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (bindings[7] != null) ? DividerCommonBinding.bind((View) bindings[7]) : null
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        btnAddHomeWifi.setTag(null);
        btnRemoveHomeWifi.setTag(null);
        clItemHomeWifiContainer.setTag(null);
        flBottomDividerContainer.setTag(null);
        ivWifiIcon.setTag(null);
        tvWifiBssid.setTag(null);
        tvWifiName.setTag(null);
        setRootTag(root);

        // Source ids 1 and 2 select the add and remove branches of _internalCallbackOnClick. The
        // listeners are created once and attached on a full bind.
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all-dirty bit. It is the only bit that attaches the click listeners, and
            // it belongs to both masks 0xd and 0xe, so a full rebind recomputes everything.
            mDirtyFlags = 0x8L;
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
                // The casts rely on executeBindings registering the icon LiveData in slot 0 and
                // the entry LiveData in slot 1.
                return onIconChanged((LiveData<Integer>) variable, type);
            }
            case 1: {
                return onModelChanged((LiveData<WifiEntryItemModel>) variable, type);
            }
        }
        return false;
    }

    public final boolean onIconChanged(LiveData<Integer> liveDataIcon, int fieldId) {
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

    public final boolean onModelChanged(LiveData<WifiEntryItemModel> liveDataWifiEntry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewHolder(WifiEntryItemViewHolder ViewHolder) {
        // Bit 0x4 lies in both masks 0xd and 0xe, so a new holder refreshes the icon group and the
        // entry group.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull3 = false;
                // Reads the holder at click time, so a click before setViewHolder, or after it is
                // set to null, does nothing.
                WifiEntryItemViewHolder viewHolder = mViewHolder;

                viewHolderJavaLangObjectNull3 = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull3) {
                    viewHolder.addWifi();
                }
                break;
            }
            case 2: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull1 = false;
                WifiEntryItemViewHolder viewHolder = mViewHolder;

                viewHolderJavaLangObjectNull1 = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull1) {
                    viewHolder.removeWifi();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiEntryItemViewHolder ViewHolder = mViewHolder;

        boolean btnAddHomeWifiVisibleApplication2 = false;
        boolean btnRemoveHomeWifiVisibleApplication;
        int viewholderGetValueUtilGetNumericLD0;
        int iconTintColor;
        boolean flBottomDividerContainerModelLastEntry2;
        String bssidBssid;
        String nameName;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd matches a changed icon LiveData, a new holder or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Integer> viewHoldergetIconResId = null;
                if (ViewHolder != null) {
                    viewHoldergetIconResId = ViewHolder.getIconResId();
                }
                // Registering slot 0 on every pass keeps the observer on the current holder's
                // LiveData; null clears it.
                updateLiveDataRegistration(0, viewHoldergetIconResId);

                // A missing holder, LiveData or value gives 0 through safeUnbox.
                viewholderGetValueUtilGetNumericLD0 = ViewDataBinding.safeUnbox(
                        viewHoldergetIconResId != null ? viewHoldergetIconResId.getValue() : null);
            } else {
                viewholderGetValueUtilGetNumericLD0 = 0;
            }
            // Mask 0xe matches a changed entry LiveData, a new holder or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<WifiEntryItemModel> viewHoldergetWifiEntry = null;
                if (ViewHolder != null) {
                    viewHoldergetWifiEntry = ViewHolder.getWifiEntry();
                }
                updateLiveDataRegistration(1, viewHoldergetWifiEntry);

                WifiEntryItemModel model = null;
                if (viewHoldergetWifiEntry != null) {
                    model = viewHoldergetWifiEntry.getValue();
                }

                WifiModel modelModel = null;
                boolean modelConnected = false;
                boolean modelLastEntry2 = false;
                if (model != null) {
                    modelModel = model.getWifi();
                    modelConnected = model.isConnected();
                    modelLastEntry2 = model.isLastEntry();
                }

                // With no model or no WifiModel, the name and BSSID are null and the remove button
                // is hidden, so the add button shows.
                btnRemoveHomeWifiVisibleApplication = false;
                nameName = null;
                bssidBssid = null;
                if (modelModel != null) {
                    btnRemoveHomeWifiVisibleApplication = modelModel.isHomeWifi();
                    nameName = modelModel.getSsid();
                    bssidBssid = modelModel.getBssid();
                }

                // The divider shows on every row except the last: isLastEntry true gives visible
                // false.
                flBottomDividerContainerModelLastEntry2 = !modelLastEntry2;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (modelConnected) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // The add and remove buttons exclude each other. A home Wi-Fi shows remove; any
                // other entry shows add.
                btnAddHomeWifiVisibleApplication2 = !btnRemoveHomeWifiVisibleApplication;
                // The tint comes from the connected flag: wifiConnected when connected, otherwise
                // wifiDisconnected, including when the model is null.
                iconTintColor = ViewDataBinding.getColorFromResource(ivWifiIcon,
                        modelConnected ? R.color.wifiConnected : R.color.wifiDisconnected);
            } else {
                // When only the icon group is dirty, these defaults are never applied, because the
                // 0xe block below is skipped.
                flBottomDividerContainerModelLastEntry2 = false;
                iconTintColor = 0;
                btnRemoveHomeWifiVisibleApplication = false;
                nameName = null;
                bssidBssid = null;
            }
        } else {
            flBottomDividerContainerModelLastEntry2 = false;
            iconTintColor = 0;
            viewholderGetValueUtilGetNumericLD0 = 0;
            btnRemoveHomeWifiVisibleApplication = false;
            nameName = null;
            bssidBssid = null;
        }

        // The listeners are set only on a full bind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnAddHomeWifi.setOnClickListener(this.mCallback6);
            this.btnRemoveHomeWifi.setOnClickListener(this.mCallback7);
        }
        // Applied only when the entry group was recomputed, so changes that touch only the icon
        // leave these views alone.
        if ((dirtyFlags & 0xeL) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.btnAddHomeWifi, btnAddHomeWifiVisibleApplication2);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.btnRemoveHomeWifi, btnRemoveHomeWifiVisibleApplication);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.flBottomDividerContainer, flBottomDividerContainerModelLastEntry2);
            AppCompatImageViewBindingAdapterKt.setTint(this.ivWifiIcon, iconTintColor);
            TextViewBindingAdapter.setText(this.tvWifiBssid, bssidBssid);
            TextViewBindingAdapter.setText(this.tvWifiName, nameName);
        }
        // With flags 0x1 alone, this call is the only view update made.
        if ((dirtyFlags & 0xdL) != 0) {
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.ivWifiIcon, viewholderGetValueUtilGetNumericLD0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewHolder id is accepted; any other id returns false.
        if (com.cynotor.BR.viewHolder == variableId) {
            setViewHolder((WifiEntryItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
