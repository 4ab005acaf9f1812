/*
 * Binds the cooling-modes picker layout. Each of the five mode buttons is marked active from a
 * Boolean LiveData in the view model, and a tap on it calls the fragment's selectMode with the
 * matching AcModeEnum. Changes arrive through setView, setViewModel and the LiveData callbacks
 * reached via onFieldChange. Each of these only sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views they cover. Click
 * listeners are built once and read mView at tap time, so a new fragment takes effect without any
 * view update. The lock on this guards mDirtyFlags across setters, observers and the binding pass.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynotor.R;

/**
 * Implements the click Listener so that all five OnClickListener instances route taps to
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentCoolingModesPickerBindingImpl extends FragmentCoolingModesPickerBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views found by id to their slots 7 to 18 in the array that
        // mapBindings fills. Slots 0 to 6 are used by the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mode_label, 7);
        sViewsWithIds.put(R.id.cooling_mode_icon, 8);
        sViewsWithIds.put(R.id.cooling_mode_label, 9);
        sViewsWithIds.put(R.id.dry_mode_icon, 10);
        sViewsWithIds.put(R.id.dry_mode_label, 11);
        sViewsWithIds.put(R.id.fan_mode_icon, 12);
        sViewsWithIds.put(R.id.fan_mode_label, 13);
        sViewsWithIds.put(R.id.auto_mode_icon, 14);
        sViewsWithIds.put(R.id.auto_mode_label, 15);
        sViewsWithIds.put(R.id.heating_mode_icon, 16);
        sViewsWithIds.put(R.id.heating_mode_label, 17);
        sViewsWithIds.put(R.id.manual_control_area, 18);
    }
    /**
     * Bit map of pending work: 0x1 fan, 0x2 heating, 0x4 dry, 0x8 cooling and 0x10 auto mean that
     * LiveData changed; 0x20 means the view was set, 0x40 the view model was set, and 0x80 means
     * everything. It starts as -1L, and the constructor's invalidateAll then narrows it to 0x80,
     * which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public FragmentCoolingModesPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the hierarchy once to fill 19 slots, indices 0 to 18, and hands the resulting
        // array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentCoolingModesPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots that onFieldChange handles. Slots 0 to 6 are the
        // tagged views: 0 root, 1 currentSettingsArea, 2 cooling, 3 dry, 4 fan, 5 auto and 6
        // heating button. Each slot is cast to the parameter in the matching position of the
        // superclass constructor.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the slot 0 to 6 views, now that each one is held in a field.
        this.autoButton.setTag(null);
        this.coolingButton.setTag(null);
        this.currentSettingsArea.setTag(null);
        this.dryButton.setTag(null);
        this.fanButton.setTag(null);
        this.heatingButton.setTag(null);
        this.root.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.cynotor.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 is COOL,
        // 2 DRY, 3 FAN, 4 AUTO and 5 HEAT. The field names don't follow those ids; for example,
        // mCallback39 carries id 4.
        mCallback37 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.cynotor.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.cynotor.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass. No view is updated until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so narrower pending bits are dropped. Nothing is
                // lost, because 0x80 is in every mask that executeBindings tests.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view-only bit 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(@Nullable com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment View) {
        this.mView = View;
        synchronized(this) {
            // Only bit 0x20 is set, and executeBindings masks it out of its LiveData reads (0xdf).
            // The rebind requested here therefore updates no views; taps pick up the new fragment
            // by reading mView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cynotor.room.viewmodel.screen.room.manualcontrol.CoolingModesPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in all five per-mode masks, so a new view model, or null, makes the
            // next pass re-read and re-register the LiveData of every mode.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 fan, 1 heating, 2 dry, 3
        // cooling, 4 auto. Returning true asks the base class to rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onFanStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHeatingStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onDryStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCoolingStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onAutoStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onAutoStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowAutoModeOption, int fieldId) {
        // fieldId 0 means the observed LiveData as a whole changed. Any other id returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCoolingStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCoolingModeOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDryStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDryModeOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFanStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowFanModeOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeatingStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowHeatingModeOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside the lock means a change that lands during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowFanModeOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowHeatingModeOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDryModeOption = null;
        java.lang.Boolean viewModelShowFanModeOptionJavaLangBooleanFalse = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAutoModeOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCoolingModeOption = null;
        com.cynotor.room.viewmodel.screen.room.manualcontrol.CoolingModesPickerViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelShowAutoModeOptionJavaLangBooleanFalse = null;
        java.lang.Boolean viewModelShowCoolingModeOptionJavaLangBooleanFalse = null;
        java.lang.Boolean viewModelShowHeatingModeOptionJavaLangBooleanFalse = null;
        java.lang.Boolean viewModelShowDryModeOptionJavaLangBooleanFalse = null;

        // 0xdf is every bit except 0x20, so setting only the fragment skips all LiveData reads,
        // since no click path needs the view model.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: the fan LiveData emits, onFanStateChanged sets 0x1, and dirtyFlags is 0x1.
            // Both 0x1 & 0xdf and 0x1 & 0xc1 are nonzero, so only the fan LiveData is re-read, and
            // later only fanButton's setActive runs. A view-model change (0x40) or a full
            // invalidate (0x80) matches all five masks.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showFanModeOption
                        ViewModelShowFanModeOption = ViewModel.getShowFanModeOption();
                    }
                    // Re-registers slot 0 on whatever LiveData was just read, null included, so
                    // later changes on it come back through onFieldChange case 0. This runs on
                    // every fan pass so that a replaced view model's LiveData is the one observed.
                    updateLiveDataRegistration(0, ViewModelShowFanModeOption);


                    // The Boolean stays null when the view model, its LiveData or the LiveData's
                    // value is null, and setActive then receives that null.
                    if (ViewModelShowFanModeOption != null) {
                        // read ViewModel.showFanModeOption.getValue()
                        viewModelShowFanModeOptionJavaLangBooleanFalse = ViewModelShowFanModeOption.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showHeatingModeOption
                        ViewModelShowHeatingModeOption = ViewModel.getShowHeatingModeOption();
                    }
                    updateLiveDataRegistration(1, ViewModelShowHeatingModeOption);


                    if (ViewModelShowHeatingModeOption != null) {
                        // read ViewModel.showHeatingModeOption.getValue()
                        viewModelShowHeatingModeOptionJavaLangBooleanFalse = ViewModelShowHeatingModeOption.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showDryModeOption
                        ViewModelShowDryModeOption = ViewModel.getShowDryModeOption();
                    }
                    updateLiveDataRegistration(2, ViewModelShowDryModeOption);


                    if (ViewModelShowDryModeOption != null) {
                        // read ViewModel.showDryModeOption.getValue()
                        viewModelShowDryModeOptionJavaLangBooleanFalse = ViewModelShowDryModeOption.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showCoolingModeOption
                        ViewModelShowCoolingModeOption = ViewModel.getShowCoolingModeOption();
                    }
                    updateLiveDataRegistration(3, ViewModelShowCoolingModeOption);


                    if (ViewModelShowCoolingModeOption != null) {
                        // read ViewModel.showCoolingModeOption.getValue()
                        viewModelShowCoolingModeOptionJavaLangBooleanFalse = ViewModelShowCoolingModeOption.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showAutoModeOption
                        ViewModelShowAutoModeOption = ViewModel.getShowAutoModeOption();
                    }
                    updateLiveDataRegistration(4, ViewModelShowAutoModeOption);


                    if (ViewModelShowAutoModeOption != null) {
                        // read ViewModel.showAutoModeOption.getValue()
                        viewModelShowAutoModeOptionJavaLangBooleanFalse = ViewModelShowAutoModeOption.getValue();
                    }
            }
        }
        // Only a full invalidate (0x80), as the constructor requests once, installs the listeners
        // and outline clipping. Later partial passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.autoButton.setOnClickListener(mCallback39);
            this.coolingButton.setOnClickListener(mCallback36);
            this.dryButton.setOnClickListener(mCallback37);
            this.fanButton.setOnClickListener(mCallback38);
            this.heatingButton.setOnClickListener(mCallback40);
            // setClipToOutline exists only from API level 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                this.currentSettingsArea.setClipToOutline(true);
            }
        }
        // Each button is updated under the same mask that re-read its Boolean. A button therefore
        // changes only when its own LiveData, the view model or the whole binding was marked
        // dirty.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.setActive(this.autoButton, viewModelShowAutoModeOptionJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.setActive(this.coolingButton, viewModelShowCoolingModeOptionJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.setActive(this.dryButton, viewModelShowDryModeOptionJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.setActive(this.fanButton, viewModelShowFanModeOptionJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.setActive(this.heatingButton, viewModelShowHeatingModeOptionJavaLangBooleanFalse);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; an unknown id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment View = mView;



                // mView is copied to a local before the null check, so a setView from another
                // thread cannot null it between the check and the call. While no fragment is set,
                // the tap is ignored; the other four cases follow the same pattern.
                viewJavaLangObjectNull = (View) != (null);
                if (viewJavaLangObjectNull) {




                    View.selectMode(com.cynotor.common.domain.model.room.state.setting.AcModeEnum.COOL);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull_1 = false;
                // view
                com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment View_1 = mView;



                viewJavaLangObjectNull_1 = (View_1) != (null);
                if (viewJavaLangObjectNull_1) {




                    View_1.selectMode(com.cynotor.common.domain.model.room.state.setting.AcModeEnum.DRY);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment View_2 = mView;
                // view != null
                boolean viewJavaLangObjectNull_2 = false;



                viewJavaLangObjectNull_2 = (View_2) != (null);
                if (viewJavaLangObjectNull_2) {




                    View_2.selectMode(com.cynotor.common.domain.model.room.state.setting.AcModeEnum.FAN);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment View_3 = mView;
                // view != null
                boolean viewJavaLangObjectNull_3 = false;



                viewJavaLangObjectNull_3 = (View_3) != (null);
                if (viewJavaLangObjectNull_3) {




                    View_3.selectMode(com.cynotor.common.domain.model.room.state.setting.AcModeEnum.AUTO);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment View_4 = mView;
                // view != null
                boolean viewJavaLangObjectNull_4 = false;



                viewJavaLangObjectNull_4 = (View_4) != (null);
                if (viewJavaLangObjectNull_4) {




                    View_4.selectMode(com.cynotor.common.domain.model.room.state.setting.AcModeEnum.HEAT);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Compares against the BR ids of the layout's two variables. Any other id returns false,
        // so callers can tell the variable is not used by this layout.
        if (com.cynotor.BR.view == variableId) {
            setView((com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.room.viewmodel.screen.room.manualcontrol.CoolingModesPickerViewModel) variable);
        }
        else {
            // The variable is ignored and no rebind is requested.
            variableSet = false;
        }
        return variableSet;
    }
}
