/*
 * Binds the vertical swing picker layout to a fragment and a view model. Eight position buttons
 * get click listeners that pass the matching VerticalSwingEnum to the fragment, and each button's
 * selected state follows one Boolean LiveData from the view model. Setters, LiveData change
 * callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose bits were set. Bits 0x1 to
 * 0x80 stand for the eight LiveData slots, 0x100 for the fragment, 0x200 for the view model and
 * 0x400 for a full rebind.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynotor.R;
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.room.ui.screen.manualcontrol.VerticalSwingsPickerFragment;
import com.cynotor.room.viewmodel.screen.room.manualcontrol.VerticalSwingsPickerViewModel;

public class FragmentVerticalSwingsPickerBindingImpl extends FragmentVerticalSwingsPickerBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries a source id from 1 to 8, which _internalCallbackOnClick maps to one
     * swing position. The number in the field name does not match the source id; for example,
     * mCallback53 carries id 1 (AUTO) and mCallback60 carries id 8 (OFF).
     */
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback53;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x400. Every
     * read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id land in slots 10 to 27 of the bindings array, while slots 0 to 9 hold
        // the root and the nine views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_swing_label, 10);
        sViewsWithIds.put(R.id.auto_icon, 11);
        sViewsWithIds.put(R.id.auto_label, 12);
        sViewsWithIds.put(R.id.up_icon, 13);
        sViewsWithIds.put(R.id.up_label, 14);
        sViewsWithIds.put(R.id.mid_up_icon, 15);
        sViewsWithIds.put(R.id.mid_up_label, 16);
        sViewsWithIds.put(R.id.mid_icon, 17);
        sViewsWithIds.put(R.id.mid_label, 18);
        sViewsWithIds.put(R.id.mid_down_icon, 19);
        sViewsWithIds.put(R.id.mid_down_label, 20);
        sViewsWithIds.put(R.id.down_icon, 21);
        sViewsWithIds.put(R.id.down_label, 22);
        sViewsWithIds.put(R.id.on_icon, 23);
        sViewsWithIds.put(R.id.on_label, 24);
        sViewsWithIds.put(R.id.off_icon, 25);
        sViewsWithIds.put(R.id.off_label, 26);
        sViewsWithIds.put(R.id.manual_control_area, 27);
    }

    public FragmentVerticalSwingsPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the bindings array length, one past the highest slot (27) that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public FragmentVerticalSwingsPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots, 0 to 7, used by onFieldChange and
        // updateLiveDataRegistration, one per position option.
        super(bindingComponent, root, 8, ((ConstraintLayout) bindings[2])
            , ((ImageView) bindings[11])
            , ((TextView) bindings[12])
            , ((ConstraintLayout) bindings[1])
            , ((ConstraintLayout) bindings[7])
            , ((ImageView) bindings[21])
            , ((TextView) bindings[22])
            , ((ConstraintLayout) bindings[27])
            , ((ConstraintLayout) bindings[5])
            , ((ConstraintLayout) bindings[6])
            , ((ImageView) bindings[19])
            , ((TextView) bindings[20])
            , ((ImageView) bindings[17])
            , ((TextView) bindings[18])
            , ((ConstraintLayout) bindings[4])
            , ((ImageView) bindings[15])
            , ((TextView) bindings[16])
            , ((ConstraintLayout) bindings[9])
            , ((ImageView) bindings[25])
            , ((TextView) bindings[26])
            , ((ConstraintLayout) bindings[8])
            , ((ImageView) bindings[23])
            , ((TextView) bindings[24])
            , ((ConstraintLayout) bindings[0])
            , ((ConstraintLayout) bindings[3])
            , ((ImageView) bindings[13])
            , ((TextView) bindings[14])
            , ((TextView) bindings[10])
            );
        // Tags on the mapped views are cleared, and setRootTag stores this binding on the root
        // view.
        this.autoButton.setTag(null);
        this.currentSettingsArea.setTag(null);
        this.downButton.setTag(null);
        this.midButton.setTag(null);
        this.midDownButton.setTag(null);
        this.midUpButton.setTag(null);
        this.offButton.setTag(null);
        this.onButton.setTag(null);
        this.root.setTag(null);
        this.upButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 7);
        mCallback55 = new OnClickListener(this, 3);
        mCallback56 = new OnClickListener(this, 4);
        mCallback57 = new OnClickListener(this, 5);
        mCallback60 = new OnClickListener(this, 8);
        mCallback58 = new OnClickListener(this, 6);
        mCallback54 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 1);
        // Replaces the -1 start value with 0x400, so the first executeBindings pass attaches the
        // listeners, turns on outline clipping and reads all eight options.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone already passes every test in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from invalidateAll, a setter or a
            // LiveData change that is not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(VerticalSwingsPickerFragment View) {
        // No branch in executeBindings tests bit 0x100, so changing the fragment redraws nothing.
        // The click handler reads mView at the moment of the click instead.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules an executeBindings pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VerticalSwingsPickerViewModel ViewModel) {
        // Bit 0x200 is part of every 0x60X mask, so a new view model makes executeBindings fetch
        // all eight LiveData objects again and register each slot against the new source.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case must name the same option as that slot: 0 on, 1 up, 2 auto, 3 mid, 4 mid-up, 5
        // off, 6 down, 7 mid-down. An unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelOnEnabled((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelUpEnabled((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelAutoEnabled((MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelMidEnabled((MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelMidUpEnabled((MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelOffEnabled((MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewModelDownEnabled((MutableLiveData) object, fieldId);
        case 7 :
            return onChangeViewModelMidDownEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnEnabled(MutableLiveData ViewModelOnEnabled, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id returns false and
        // leaves the flags unchanged. The seven handlers below follow the same pattern, each with
        // its own bit from 0x2 to 0x80.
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
    public final boolean onChangeViewModelUpEnabled(MutableLiveData ViewModelUpEnabled, int fieldId) {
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
    private boolean onChangeViewModelAutoEnabled(MutableLiveData ViewModelAutoEnabled, int fieldId) {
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
    private boolean onChangeViewModelMidEnabled(MutableLiveData ViewModelMidEnabled, int fieldId) {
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
    public final boolean onChangeViewModelMidUpEnabled(MutableLiveData ViewModelMidUpEnabled, int fieldId) {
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
    private boolean onChangeViewModelOffEnabled(MutableLiveData ViewModelOffEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDownEnabled(MutableLiveData ViewModelDownEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelMidDownEnabled(MutableLiveData ViewModelMidDownEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelOnEnabledGet = null;
        Boolean viewModelUpEnabledGet = null;
        Boolean viewModelAutoEnabledGet = null;
        Boolean viewModelMidEnabledGet = null;
        LiveData<Boolean> viewModelOffEnabled = null;
        LiveData<Boolean> viewModelMidUpEnabled = null;
        LiveData<Boolean> viewModelOnEnabled = null;
        LiveData<Boolean> viewModelDownEnabled = null;
        LiveData<Boolean> viewModelAutoEnabled = null;
        Boolean viewModelDownEnabledGet = null;
        Boolean viewModelOffEnabledGet = null;
        VerticalSwingsPickerViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelMidDownEnabled = null;
        Boolean viewModelMidDownEnabledGet = null;
        LiveData<Boolean> viewModelUpEnabled = null;
        LiveData<Boolean> viewModelMidEnabled = null;
        Boolean viewModelMidUpEnabledGet = null;

        // 0x6ff covers the eight option bits plus the view model and full-rebind bits. The
        // fragment bit 0x100 is left out because no value read here depends on the fragment.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block pairs one option bit with 0x600, so it runs when that option's LiveData
            // changed, when the view model was replaced or when everything was invalidated.
            // Example: a change to the down option sets only 0x40, so only the 0x640 block and the
            // downButton update below run, and the listeners are not reattached.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        viewModelOnEnabled = viewModel.getShowOnOption();
                    }
                    // Registration is repeated on every pass so that slot 0 tracks whatever
                    // LiveData the current view model returns. With no view model, both the
                    // LiveData and its value stay null.
                    updateLiveDataRegistration(0, viewModelOnEnabled);


                    if (viewModelOnEnabled != null) {
                        // getValue can return null when the LiveData holds no value yet.
                        viewModelOnEnabledGet = viewModelOnEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        viewModelUpEnabled = viewModel.getShowUpOption();
                    }
                    updateLiveDataRegistration(1, viewModelUpEnabled);


                    if (viewModelUpEnabled != null) {
                        viewModelUpEnabledGet = viewModelUpEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        viewModelAutoEnabled = viewModel.getShowAutoOption();
                    }
                    updateLiveDataRegistration(2, viewModelAutoEnabled);


                    if (viewModelAutoEnabled != null) {
                        viewModelAutoEnabledGet = viewModelAutoEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        viewModelMidEnabled = viewModel.getShowMidOption();
                    }
                    updateLiveDataRegistration(3, viewModelMidEnabled);


                    if (viewModelMidEnabled != null) {
                        viewModelMidEnabledGet = viewModelMidEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        viewModelMidUpEnabled = viewModel.getShowMidUpOption();
                    }
                    updateLiveDataRegistration(4, viewModelMidUpEnabled);


                    if (viewModelMidUpEnabled != null) {
                        viewModelMidUpEnabledGet = viewModelMidUpEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        viewModelOffEnabled = viewModel.getShowOffOption();
                    }
                    updateLiveDataRegistration(5, viewModelOffEnabled);


                    if (viewModelOffEnabled != null) {
                        viewModelOffEnabledGet = viewModelOffEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        viewModelDownEnabled = viewModel.getShowDownOption();
                    }
                    updateLiveDataRegistration(6, viewModelDownEnabled);


                    if (viewModelDownEnabled != null) {
                        viewModelDownEnabledGet = viewModelDownEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        viewModelMidDownEnabled = viewModel.getShowMidDownOption();
                    }
                    updateLiveDataRegistration(7, viewModelMidDownEnabled);


                    if (viewModelMidDownEnabled != null) {
                        viewModelMidDownEnabledGet = viewModelMidDownEnabled.getValue();
                    }
            }
        }
        // Runs only on a full rebind, so click listeners are attached once per invalidation.
        // setClipToOutline exists from API 21, hence the version check.
        if ((dirtyFlags & 0x400L) != 0) {

            this.autoButton.setOnClickListener(mCallback53);
            this.downButton.setOnClickListener(mCallback58);
            this.midButton.setOnClickListener(mCallback56);
            this.midDownButton.setOnClickListener(mCallback57);
            this.midUpButton.setOnClickListener(mCallback55);
            this.offButton.setOnClickListener(mCallback60);
            this.onButton.setOnClickListener(mCallback59);
            this.upButton.setOnClickListener(mCallback54);
            if (getBuildSdkInt() >= 21) {
                this.currentSettingsArea.setClipToOutline(true);
            }
        }
        // Each button's selected state is written only when its own option bit or 0x600 is in the
        // snapshot. The Boolean passed may be null when there is no view model, no LiveData or no
        // value.
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingAdapter.setSelected(this.autoButton, viewModelAutoEnabledGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ViewBindingAdapter.setSelected(this.downButton, viewModelDownEnabledGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ViewBindingAdapter.setSelected(this.midButton, viewModelMidEnabledGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ViewBindingAdapter.setSelected(this.midDownButton, viewModelMidDownEnabledGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            ViewBindingAdapter.setSelected(this.midUpButton, viewModelMidUpEnabledGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ViewBindingAdapter.setSelected(this.offButton, viewModelOffEnabledGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewBindingAdapter.setSelected(this.onButton, viewModelOnEnabledGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBindingAdapter.setSelected(this.upButton, viewModelUpEnabledGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // each source id stands for one swing position button
        switch(sourceId) {
            case 7: {
                // mView is read once into a local; if no fragment is set, the click is dropped.
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.ON);
                }
                break;
            }
            case 3: {
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.MID_UP);
                }
                break;
            }
            case 8: {
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.OFF);
                }
                break;
            }
            case 4: {
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.MID);
                }
                break;
            }
            case 5: {
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.MID_DOWN);
                }
                break;
            }
            case 6: {
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.DOWN);
                }
                break;
            }
            case 2: {
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.UP);
                }
                break;
            }
            case 1: {
                VerticalSwingsPickerFragment viewView = mView;
                if (viewView != null) {
                    viewView.selectVerticalSwing(VerticalSwingEnum.AUTO);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known variable ids. A value of the wrong type for either
        // id fails at the cast.
        if (com.cynotor.BR.view == variableId) {
            setView((VerticalSwingsPickerFragment) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((VerticalSwingsPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
