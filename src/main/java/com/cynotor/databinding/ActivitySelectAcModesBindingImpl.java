/*
 * Binds the air-conditioner mode selection screen (cool, heat, dry, fan, auto) to a
 * SelectAcModesViewModel, in both directions. Each mode has a row and a checkbox. The checkbox's
 * checked state and the row's visibility follow ObservableFields on the view model, and ticking a
 * checkbox writes its state back into the matching field. Clicking a row calls the view model's
 * toggle method for that mode. A change in any observed field sets a bit in mDirtyFlags, and
 * executeBindings then re-reads and reapplies only the fields whose bits are set.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;
import com.cynotor.android.installation.acsetup.SelectAcModesViewModel;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.generated.callback.OnClickListener;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ActivitySelectAcModesBindingImpl extends ActivitySelectAcModesBinding implements OnClickListener.Listener {
    /**
     * No layouts are bound through the include mechanism; the title bar include is bound by hand
     * from slot 11 in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots (11–21) in the view
     * array filled by mapBindings; slots 0–10 hold the views the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One inverse listener per mode checkbox; each copies the checkbox's checked state back into
     * the view model's matching "selected" field.
     */
    private InverseBindingListener modeAutoCbandroidCheckedAttrChanged;
    private InverseBindingListener modeCoolCbandroidCheckedAttrChanged;
    private InverseBindingListener modeDryCbandroidCheckedAttrChanged;
    private InverseBindingListener modeFanCbandroidCheckedAttrChanged;
    private InverseBindingListener modeHeatCbandroidCheckedAttrChanged;
    /**
     * Bit layout: 1 fan selected, 2 auto selected, 4 cool enabled, 8 show auto, 16 show cool, 32
     * cool selected, 64 heat selected, 128 show fan, 256 show dry, 512 show heat, 1024 dry
     * selected, 2048 view model replaced, 4096 full invalidation.
     */
    private long mDirtyFlags;
    /**
     * Row click listeners, each created with a source id that _internalCallbackOnClick dispatches
     * on: 48→1 cool, 49→2 heat, 50→3 dry, 51→4 fan, 52→5 auto.
     */
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback52;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 11);
        sparseIntArray.put(R.id.title_textview, 12);
        sparseIntArray.put(R.id.message, 13);
        sparseIntArray.put(R.id.modes, 14);
        sparseIntArray.put(R.id.mode_cool_image, 15);
        sparseIntArray.put(R.id.mode_heat_image, 16);
        sparseIntArray.put(R.id.mode_dry_image, 17);
        sparseIntArray.put(R.id.mode_fan_image, 18);
        sparseIntArray.put(R.id.mode_auto_image, 19);
        sparseIntArray.put(R.id.proceed_button, 20);
        sparseIntArray.put(R.id.troubleshooting, 21);
    }

    public ActivitySelectAcModesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 22 views in total: slots 0–10 hold tagged views and slots 11–21 hold the
        // id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ActivitySelectAcModesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] reqViews) {
        // The 11 passed as the local field count matches the observer slots 0–10 that
        // executeBindings registers through updateRegistration. Slot 11 is the title bar include;
        // it is left null when the layout lacks it.
        super(bindingComponent, root, 11, (TextView) reqViews[13], (ConstraintLayout) reqViews[9], (CheckBox) reqViews[10], (ImageView) reqViews[19], (ConstraintLayout) reqViews[1], (CheckBox) reqViews[2], (ImageView) reqViews[15], (ConstraintLayout) reqViews[5], (CheckBox) reqViews[6], (ImageView) reqViews[17], (ConstraintLayout) reqViews[7], (CheckBox) reqViews[8], (ImageView) reqViews[18], (ConstraintLayout) reqViews[3], (CheckBox) reqViews[4], (ImageView) reqViews[16], (ScrollView) reqViews[14], (Button) reqViews[20], (ConstraintLayout) reqViews[0], reqViews[11] != null ? TitleBarTemplateBinding.bind((View) reqViews[11]) : null, (TextView) reqViews[12], (TextView) reqViews[21]);
        // Reads the checkbox when its checked state changes. The write is dropped when no view
        // model is set or its field is null. The field's set() then notifies this binding, which
        // marks the field's bit and leads to a rebind.
        this.modeAutoCbandroidCheckedAttrChanged = new InverseBindingListener() { // from class: com.cynotor.databinding.ActivitySelectAcModesBindingImpl.1
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean checked = ActivitySelectAcModesBindingImpl.this.modeAutoCb.isChecked();
                SelectAcModesViewModel selectAcModesViewModel = ActivitySelectAcModesBindingImpl.this.mViewModel;
                if (selectAcModesViewModel != null) {
                    ObservableField<Boolean> autoModeSelected = selectAcModesViewModel.getAutoModeSelected();
                    if (autoModeSelected != null) {
                        autoModeSelected.set(checked);
                    }
                }
            }
        };
        this.modeCoolCbandroidCheckedAttrChanged = new InverseBindingListener() { // from class: com.cynotor.databinding.ActivitySelectAcModesBindingImpl.2
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean checked = ActivitySelectAcModesBindingImpl.this.modeCoolCb.isChecked();
                SelectAcModesViewModel selectAcModesViewModel = ActivitySelectAcModesBindingImpl.this.mViewModel;
                if (selectAcModesViewModel != null) {
                    ObservableField<Boolean> coolModeSelected = selectAcModesViewModel.getCoolModeSelected();
                    if (coolModeSelected != null) {
                        coolModeSelected.set(checked);
                    }
                }
            }
        };
        this.modeDryCbandroidCheckedAttrChanged = new InverseBindingListener() { // from class: com.cynotor.databinding.ActivitySelectAcModesBindingImpl.3
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean checked = ActivitySelectAcModesBindingImpl.this.modeDryCb.isChecked();
                SelectAcModesViewModel selectAcModesViewModel = ActivitySelectAcModesBindingImpl.this.mViewModel;
                if (selectAcModesViewModel != null) {
                    ObservableField<Boolean> dryModeSelected = selectAcModesViewModel.getDryModeSelected();
                    if (dryModeSelected != null) {
                        dryModeSelected.set(checked);
                    }
                }
            }
        };
        this.modeFanCbandroidCheckedAttrChanged = new InverseBindingListener() { // from class: com.cynotor.databinding.ActivitySelectAcModesBindingImpl.4
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean checked = ActivitySelectAcModesBindingImpl.this.modeFanCb.isChecked();
                SelectAcModesViewModel selectAcModesViewModel = ActivitySelectAcModesBindingImpl.this.mViewModel;
                if (selectAcModesViewModel != null) {
                    ObservableField<Boolean> fanModeSelected = selectAcModesViewModel.getFanModeSelected();
                    if (fanModeSelected != null) {
                        fanModeSelected.set(checked);
                    }
                }
            }
        };
        this.modeHeatCbandroidCheckedAttrChanged = new InverseBindingListener() { // from class: com.cynotor.databinding.ActivitySelectAcModesBindingImpl.5
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean checked = ActivitySelectAcModesBindingImpl.this.modeHeatCb.isChecked();
                SelectAcModesViewModel selectAcModesViewModel = ActivitySelectAcModesBindingImpl.this.mViewModel;
                if (selectAcModesViewModel != null) {
                    ObservableField<Boolean> heatModeSelected = selectAcModesViewModel.getHeatModeSelected();
                    if (heatModeSelected != null) {
                        heatModeSelected.set(checked);
                    }
                }
            }
        };
        // invalidateAll below replaces this value with 4096 before any bind runs.
        this.mDirtyFlags = -1L;
        // Clears the binding tags the layout placed on these views so they read as plain views
        // once bound.
        this.modeAuto.setTag(null);
        this.modeAutoCb.setTag(null);
        this.modeCool.setTag(null);
        this.modeCoolCb.setTag(null);
        this.modeDry.setTag(null);
        this.modeDryCb.setTag(null);
        this.modeFan.setTag(null);
        this.modeFanCb.setTag(null);
        this.modeHeat.setTag(null);
        this.modeHeatCb.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // These wrappers route clicks back to this object through the Listener interface, carrying
        // the source id given here.
        this.mCallback50 = new OnClickListener(this, 3);
        this.mCallback48 = new OnClickListener(this, 1);
        this.mCallback51 = new OnClickListener(this, 4);
        this.mCallback49 = new OnClickListener(this, 2);
        this.mCallback52 = new OnClickListener(this, 5);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The 4096 bit is part of every mask in executeBindings, so this pass re-reads every
            // field and also attaches the listeners, which happens only under this bit.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings takes and clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFanMode((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelAutoMode((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCoolEnabled((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelShowAutoMode((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelShowCoolMode((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelCoolMode((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelHeatMode((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelShowFanMode((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelShowDryMode((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelShowHeatMode((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelDryMode((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override // com.cynotor.databinding.ActivitySelectAcModesBinding
    public void setViewModel(SelectAcModesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 2048 is part of every field mask, so a new view model makes the next pass read all
            // fields and move every registration onto the new model's fields. The listeners stay
            // in place because they read mViewModel at call time.
            this.mDirtyFlags |= 2048;
        }
        // Notifies observers of this binding itself that the bound variable changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public final boolean onChangeViewModelAutoMode(ObservableField<Boolean> viewModelField, int fieldId) {
        // Only field id 0, the whole-value change that ObservableField.set reports, counts. Any
        // other id returns false and leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelCoolMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeViewModelCoolEnabled(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelDryMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    public final boolean onChangeViewModelFanMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModelHeatMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override // com.cynotor.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            SelectAcModesViewModel selectAcModesViewModel = this.mViewModel;
            if (selectAcModesViewModel != null) {
                selectAcModesViewModel.toggleCoolMode();
            }
        } else if (sourceId == 2) {
            SelectAcModesViewModel selectAcModesViewModel2 = this.mViewModel;
            if (selectAcModesViewModel2 != null) {
                selectAcModesViewModel2.toggleHeatMode();
            }
        } else if (sourceId == 3) {
            SelectAcModesViewModel selectAcModesViewModel3 = this.mViewModel;
            if (selectAcModesViewModel3 != null) {
                selectAcModesViewModel3.toggleDryMode();
            }
        } else if (sourceId == 4) {
            SelectAcModesViewModel selectAcModesViewModel4 = this.mViewModel;
            if (selectAcModesViewModel4 != null) {
                selectAcModesViewModel4.toggleFanMode();
            }
        } else if (sourceId == 5) {
            SelectAcModesViewModel selectAcModesViewModel5 = this.mViewModel;
            if (selectAcModesViewModel5 != null) {
                selectAcModesViewModel5.toggleAutoMode();
            }
        }
    }

    public final boolean onChangeViewModelShowAutoMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelShowCoolMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeViewModelShowDryMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onChangeViewModelShowFanMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeViewModelShowHeatMode(ObservableField<Boolean> viewModelField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelectAcModesViewModel selectAcModesViewModel = this.mViewModel;
        boolean modeFanChecked = false;
        boolean modeAutoChecked = false;
        boolean modeCoolEnabled = false;
        Boolean autoVisible = null;
        Boolean coolVisible = null;
        boolean modeCoolChecked = false;
        boolean modeHeatChecked = false;
        Boolean fanVisible = null;
        Boolean dryVisible = null;
        Boolean heatVisible = null;
        boolean modeDryChecked = false;
        // 8191 is the union of all 13 bits; no field is read unless at least one bit is set.
        if ((8191 & dirtyFlags) != 0) {
            // 6145 = 4096 + 2048 + 1, so the fan-selected field is re-read on full invalidation,
            // on a new view model, or when that field itself changed. Each following mask combines
            // the same two bits with one field's own bit.
            if ((dirtyFlags & 6145) != 0) {
                ObservableField<Boolean> fanModeSel = selectAcModesViewModel != null ? selectAcModesViewModel.getFanModeSelected() : null;
                // Moves observer slot 0 onto the current field so its later set() calls reach
                // onFieldChange case 0; a null field leaves the slot unregistered.
                updateRegistration(0, fanModeSel);
                // safeUnbox turns a null Boolean, including the no-model and no-field cases, into
                // false, so the checkbox shows unchecked.
                modeFanChecked = ViewDataBinding.safeUnbox(fanModeSel != null ? fanModeSel.get() : null);
            }
            if ((dirtyFlags & 6146) != 0) {
                ObservableField<Boolean> autoModeSel = selectAcModesViewModel != null ? selectAcModesViewModel.getAutoModeSelected() : null;
                updateRegistration(1, autoModeSel);
                modeAutoChecked = ViewDataBinding.safeUnbox(autoModeSel != null ? autoModeSel.get() : null);
            }
            if ((dirtyFlags & 6148) != 0) {
                ObservableField<Boolean> coolModeEnabled = selectAcModesViewModel != null ? selectAcModesViewModel.getCoolModeSelectionEnabled() : null;
                updateRegistration(2, coolModeEnabled);
                modeCoolEnabled = ViewDataBinding.safeUnbox(coolModeEnabled != null ? coolModeEnabled.get() : null);
            }
            if ((dirtyFlags & 6152) != 0) {
                ObservableField<Boolean> showAutoMode = selectAcModesViewModel != null ? selectAcModesViewModel.getShowAutoMode() : null;
                updateRegistration(3, showAutoMode);
                // The visibility values stay null when the model or the field is missing, and they
                // are passed to bindVisible as null.
                if (showAutoMode != null) {
                    autoVisible = showAutoMode.get();
                }
            }
            if ((dirtyFlags & 6160) != 0) {
                ObservableField<Boolean> showCoolMode = selectAcModesViewModel != null ? selectAcModesViewModel.getShowCoolMode() : null;
                updateRegistration(4, showCoolMode);
                if (showCoolMode != null) {
                    coolVisible = showCoolMode.get();
                }
            }
            if ((dirtyFlags & 6176) != 0) {
                ObservableField<Boolean> coolModeSel = selectAcModesViewModel != null ? selectAcModesViewModel.getCoolModeSelected() : null;
                updateRegistration(5, coolModeSel);
                modeCoolChecked = ViewDataBinding.safeUnbox(coolModeSel != null ? coolModeSel.get() : null);
            }
            if ((dirtyFlags & 6208) != 0) {
                ObservableField<Boolean> heatModeSel = selectAcModesViewModel != null ? selectAcModesViewModel.getHeatModeSelected() : null;
                updateRegistration(6, heatModeSel);
                modeHeatChecked = ViewDataBinding.safeUnbox(heatModeSel != null ? heatModeSel.get() : null);
            }
            if ((dirtyFlags & 6272) != 0) {
                ObservableField<Boolean> showFanMode = selectAcModesViewModel != null ? selectAcModesViewModel.getShowFanMode() : null;
                updateRegistration(7, showFanMode);
                if (showFanMode != null) {
                    fanVisible = showFanMode.get();
                }
            }
            if ((dirtyFlags & 6400) != 0) {
                ObservableField<Boolean> showDryMode = selectAcModesViewModel != null ? selectAcModesViewModel.getShowDryMode() : null;
                updateRegistration(8, showDryMode);
                if (showDryMode != null) {
                    dryVisible = showDryMode.get();
                }
            }
            if ((dirtyFlags & 6656) != 0) {
                ObservableField<Boolean> showHeatMode = selectAcModesViewModel != null ? selectAcModesViewModel.getShowHeatMode() : null;
                updateRegistration(9, showHeatMode);
                if (showHeatMode != null) {
                    heatVisible = showHeatMode.get();
                }
            }
            if ((dirtyFlags & 7168) != 0) {
                ObservableField<Boolean> dryModeSel = selectAcModesViewModel != null ? selectAcModesViewModel.getDryModeSelected() : null;
                updateRegistration(10, dryModeSel);
                modeDryChecked = ViewDataBinding.safeUnbox(dryModeSel != null ? dryModeSel.get() : null);
            }
        }
        // Listeners are attached only on full invalidation, since they don't depend on which view
        // model is set. The cool row is left out here because its click listener is set together
        // with its enabled flag below.
        if ((dirtyFlags & 4096) != 0) {
            this.modeAuto.setOnClickListener(this.mCallback52);
            InverseBindingListener autoCheckedChanged = this.modeAutoCbandroidCheckedAttrChanged;
            // Sets no plain checked-change listener, only the inverse listener that writes the
            // state back to the model.
            CompoundButtonBindingAdapter.setListeners(this.modeAutoCb, null, autoCheckedChanged);
            InverseBindingListener coolCheckedChanged = this.modeCoolCbandroidCheckedAttrChanged;
            CompoundButtonBindingAdapter.setListeners(this.modeCoolCb, null, coolCheckedChanged);
            this.modeDry.setOnClickListener(this.mCallback50);
            InverseBindingListener dryCheckedChanged = this.modeDryCbandroidCheckedAttrChanged;
            CompoundButtonBindingAdapter.setListeners(this.modeDryCb, null, dryCheckedChanged);
            this.modeFan.setOnClickListener(this.mCallback51);
            InverseBindingListener fanCheckedChanged = this.modeFanCbandroidCheckedAttrChanged;
            CompoundButtonBindingAdapter.setListeners(this.modeFanCb, null, fanCheckedChanged);
            this.modeHeat.setOnClickListener(this.mCallback49);
            InverseBindingListener heatCheckedChanged = this.modeHeatCbandroidCheckedAttrChanged;
            CompoundButtonBindingAdapter.setListeners(this.modeHeatCb, null, heatCheckedChanged);
        }
        if ((dirtyFlags & 6152) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.modeAuto, autoVisible);
        }
        if ((dirtyFlags & 6146) != 0) {
            // CompoundButtonBindingAdapter.setChecked skips the call when the state already
            // matches, so a value that was just written back by the inverse listener doesn't loop.
            CompoundButtonBindingAdapter.setChecked(this.modeAutoCb, modeAutoChecked);
        }
        if ((dirtyFlags & 6160) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.modeCool, coolVisible);
        }
        if ((dirtyFlags & 6148) != 0) {
            // Sets the cool row's click listener and makes the row clickable only when cool
            // selection is enabled. The checkbox's enabled state follows the same flag: with a
            // false or missing field, both are off.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.modeCool, this.mCallback48, modeCoolEnabled);
            this.modeCoolCb.setEnabled(modeCoolEnabled);
        }
        if ((dirtyFlags & 6176) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeCoolCb, modeCoolChecked);
        }
        if ((dirtyFlags & 6400) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.modeDry, dryVisible);
        }
        if ((dirtyFlags & 7168) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeDryCb, modeDryChecked);
        }
        if ((dirtyFlags & 6272) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.modeFan, fanVisible);
        }
        if ((dirtyFlags & 6145) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeFanCb, modeFanChecked);
        }
        if ((dirtyFlags & 6656) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.modeHeat, heatVisible);
        }
        if ((dirtyFlags & 6208) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeHeatCb, modeHeatChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((SelectAcModesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
