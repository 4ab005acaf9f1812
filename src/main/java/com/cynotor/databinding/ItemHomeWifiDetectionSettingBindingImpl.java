/*
 * Binds a layout with a container, a switch and two text views, all fixed when the layout is
 * inflated. There are no variables and no observed fields, so a rebind only clears the dirty flag.
 * The constructor maps four views, tags the root and then schedules one first rebind through
 * invalidateAll.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cynotor.R;

public class ItemHomeWifiDetectionSettingBindingImpl extends ItemHomeWifiDetectionSettingBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: the switch goes to 1, the title to 2 and
        // the description to 3. Slot 0 holds the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_home_wifi_detection_setting_toggle, 1);
        sViewsWithIds.put(R.id.tv_home_wifi_detection_setting_title, 2);
        sViewsWithIds.put(R.id.tv_home_wifi_detection_setting_description, 3);
    }

    public ItemHomeWifiDetectionSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemHomeWifiDetectionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Switch) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        clHomeWifiDetectionSettingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is the whole dirty state. hasPendingBindings reports true until
            // executeBindings resets it to zero.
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
    public boolean onFieldChange(int localFieldId, Object variable, int type) {
        // No LiveData or observable is ever registered, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as handled but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
