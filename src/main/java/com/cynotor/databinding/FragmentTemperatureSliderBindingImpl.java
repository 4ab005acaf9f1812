/*
 * Drives the temperature slider screen from TemperatureSliderFragmentViewModel and a transition
 * name. Five LiveData values on the view model are registered as local fields 0 to 4; a change in
 * any of them, a new view model, a new transition name or invalidateAll sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings reads and clears the bits, re-reads only the
 * values whose own or parent bits are set, and updates only the views fed by them. The AC controls
 * flag is read by a plain getter, so it refreshes only when the view model changes or all is
 * invalidated.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotor.R;
import com.cynotor.common.ui.customviews.TadoCustomFontTextView;
import com.cynotor.common.ui.databinding.TextViewBindingAdapter;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel;
import com.cynotor.widgets.sliders.SliderView;

/**
 * The Temperature slide bindings impl.
 */
public class FragmentTemperatureSliderBindingImpl extends FragmentTemperatureSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 6 to 8 are the toolbar and the two arrow buttons, found by id and never updated
        // by a binding expression.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.left_arrow, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }

    /**
     * Instantiates a new Temperature slide bindings impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentTemperatureSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 view slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentTemperatureSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one for each observed LiveData id 0 to 4.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (ImageButton) bindings[8]
            , (TadoCustomFontTextView) bindings[1]
            , (SliderView) bindings[4]
            , (ImageButton) bindings[7]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            );
        this.acButtonControlsList.setTag(null);
        this.acModeLabel.setTag(null);
        this.currentSetpoint.setTag(null);
        this.currentSettingsArea.setTag(null);
        this.offLabel.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 alone is enough for a full refresh: every view mask below, from 0xa0
                // through 0xc0, includes it.
                mDirtyFlags = 0x80L;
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
    public void setTransitionName(@Nullable String TransitionName) {
        // A transition name change sets only bit 6, which leads to no view-model reads.
        this.mTransitionName = TransitionName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TemperatureSliderFragmentViewModel ViewModel) {
        // Bit 5 makes every view-model-derived value be read again and every LiveData be
        // re-registered on the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls below: 0 slider enabled, 1
        // off label, 2 mode label resource, 3 temperature value label, 4 mode label visibility;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOff((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAcMode((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSetpoint((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBoost((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 for field id 0 only; the next pass refreshes the slider's enabled and shown
     * state.
     */
    public final boolean onChangeViewModelEnabled(LiveData<Boolean> ViewModelEnabled, int fieldId) {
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
    /**
     * Sets bit 1, so the next pass refreshes only the off label's visibility.
     */
    public final boolean onChangeViewModelOff(LiveData<Boolean> ViewModelOff, int fieldId) {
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
    /**
     * Sets bit 2, so the next pass refreshes only the mode label's text.
     */
    public final boolean onChangeViewModelAcMode(LiveData<Integer> ViewModelAcMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 3, so the next pass refreshes only whether the setpoint label is shown.
     */
    public final boolean onChangeViewModelSetpoint(LiveData<Boolean> ViewModelSetpoint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 4, so the next pass refreshes only the mode label's visibility.
     */
    public final boolean onChangeViewModelBoost(LiveData<Boolean> ViewModelBoost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so changes during this pass set fresh bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TemperatureSliderFragmentViewModel viewModel = mViewModel;
        // transitionName
        String transitionName = mTransitionName;
        // viewModel.TemperatureSliderEnabled value
        Boolean viewModelTemperatureSliderEnabledValue = null;
        // viewModel.TemperatureSliderEnabled value, unboxed
        boolean viewModelTemperatureSliderEnabledUnboxed = false;
        // viewModel.ShowAcRoomControls()
        boolean viewModelShowAcRoomControls = false;
        // viewModel.ShowOffLabel value
        Boolean viewModelShowOffLabelValue = null;
        // viewModel.AcModeLabelResId value, unboxed
        int viewModelAcModeLabelResId = 0;
        // viewModel.ShowTemperatureValueLabel value
        Boolean viewModelShowTemperatureValueLabelValue = null;
        // viewModel.ShowModeLabel value
        Boolean viewModelShowModeLabelValue = null;

        // 0xbf is every bit except 6; a pass caused only by setTransitionName (flags 0x40) gives
        // 0x40 & 0xbf = 0 and skips all view-model reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is bits 0, 5 and 7: the enabled LiveData changed, the view model was replaced,
            // or all was invalidated.
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<Boolean> viewModelTemperatureSliderEnabled = null;
                if (viewModel != null) {
                    viewModelTemperatureSliderEnabled = viewModel.getTemperatureSliderEnabled();
                }
                updateLiveDataRegistration(0, viewModelTemperatureSliderEnabled);
                if (viewModelTemperatureSliderEnabled != null) {
                    viewModelTemperatureSliderEnabledValue = viewModelTemperatureSliderEnabled.getValue();
                }
                // A null value or missing LiveData becomes false for setEnabled; the boxed value,
                // possibly null, is kept separately for setShown.
                viewModelTemperatureSliderEnabledUnboxed = safeUnbox(viewModelTemperatureSliderEnabledValue);
            }
            // 0xa0 is bits 5 and 7 only: getShowAcRoomControls is not observed, so its value is
            // read again only when the view model is replaced or all is invalidated.
            if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                viewModelShowAcRoomControls = viewModel.getShowAcRoomControls();
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> viewModelShowOffLabel = null;
                if (viewModel != null) {
                    viewModelShowOffLabel = viewModel.getShowOffLabel();
                }
                updateLiveDataRegistration(1, viewModelShowOffLabel);
                if (viewModelShowOffLabel != null) {
                    viewModelShowOffLabelValue = viewModelShowOffLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<Integer> viewModelAcModeLabel = null;
                if (viewModel != null) {
                    viewModelAcModeLabel = viewModel.getModeLabelRes();
                }
                updateLiveDataRegistration(2, viewModelAcModeLabel);
                // A missing LiveData or a null value unboxes to resource id 0.
                viewModelAcModeLabelResId = safeUnbox(viewModelAcModeLabel != null ? viewModelAcModeLabel.getValue() : null);
            }
            // Example: a change in the temperature value label LiveData leaves flags at 0x8, so
            // only this block and the matching setShown below run.
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<Boolean> viewModelShowTemperatureValueLabel = null;
                if (viewModel != null) {
                    viewModelShowTemperatureValueLabel = viewModel.getShowTemperatureValueLabel();
                }
                updateLiveDataRegistration(3, viewModelShowTemperatureValueLabel);
                if (viewModelShowTemperatureValueLabel != null) {
                    viewModelShowTemperatureValueLabelValue = viewModelShowTemperatureValueLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<Boolean> viewModelShowModeLabel = null;
                if (viewModel != null) {
                    viewModelShowModeLabel = viewModel.getShowModeLabel();
                }
                updateLiveDataRegistration(4, viewModelShowModeLabel);
                if (viewModelShowModeLabel != null) {
                    viewModelShowModeLabelValue = viewModelShowModeLabel.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.acButtonControlsList, viewModelShowAcRoomControls);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // The mode label takes two inputs, visibility from bit 4 and text from bit 2, so a
            // change in one leaves the other as it is.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.acModeLabel, viewModelShowModeLabelValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.acModeLabel, viewModelAcModeLabelResId);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            ViewBindingAdapter.setShown(this.currentSetpoint, viewModelShowTemperatureValueLabelValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Enabled state and shown state both follow the same LiveData.
            this.currentSettingsArea.setEnabled(viewModelTemperatureSliderEnabledUnboxed);
            ViewBindingAdapter.setShown(this.currentSettingsArea, viewModelTemperatureSliderEnabledValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.offLabel, viewModelShowOffLabelValue);
        }
        // 0xc0 is bits 6 and 7; View.setTransitionName exists only from API 21, so older builds
        // skip it.
        if ((dirtyFlags & 0xc0L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21
            this.root.setTransitionName(transitionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = viewModel.TemperatureSliderEnabled
        bit 1 = viewModel.ShowOffLabel
        bit 2 = viewModel.AcModeLabelResId
        bit 3 = viewModel.ShowTemperatureValueLabel
        bit 4 = viewModel.ShowModeLabel
        bit 5 = viewModel
        bit 6 = transitionName
        bit 7 = invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other returns false and changes nothing.
        if (com.cynotor.BR.transitionName == variableId) {
            setTransitionName((String) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((TemperatureSliderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
