/*
 * Fills the fields declared by ActivityTestCommandSetBinding from a single pass over the view
 * tree. A static table maps each view id to a slot in an array. mapBindings walks the tree from
 * the root and fills that array, and the second constructor casts each slot to its field type and
 * passes it to the superclass. The layout declares no variables or expressions, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings only clears that state.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cynotor.R;

public class ActivityTestCommandSetBindingImpl extends ActivityTestCommandSetBinding  {

    /**
     * No included layouts are registered, so mapBindings receives null here, and the constructor
     * builds the three template bindings by hand from their mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each entry pairs a view id with its slot in the bindings array. Slots 0 and 1 have no
        // entry because they hold the root ScrollView and an unnamed RelativeLayout. Every slot
        // must stay below the array size of 55 passed to mapBindings. For example, R.id.repeat
        // maps to 54, so bindings[54] is cast to TextView and becomes the repeat field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.control_panel, 5);
        sViewsWithIds.put(R.id.test_command_set, 6);
        sViewsWithIds.put(R.id.test_command_set_name, 7);
        sViewsWithIds.put(R.id.test_command_set_view_dummy, 8);
        sViewsWithIds.put(R.id.control_panel_main_layout_ac_control_text_view, 9);
        sViewsWithIds.put(R.id.control_panel_main_layout_power_switch_layout, 10);
        sViewsWithIds.put(R.id.power_highlight, 11);
        sViewsWithIds.put(R.id.control_panel_main_layout_power_switch, 12);
        sViewsWithIds.put(R.id.buttons_and_lines_layout, 13);
        sViewsWithIds.put(R.id.control_first_line, 14);
        sViewsWithIds.put(R.id.mode_buttons_layout, 15);
        sViewsWithIds.put(R.id.control_first_button_layout, 16);
        sViewsWithIds.put(R.id.control_first_button, 17);
        sViewsWithIds.put(R.id.control_first_button_text, 18);
        sViewsWithIds.put(R.id.control_second_button_layout, 19);
        sViewsWithIds.put(R.id.control_second_button, 20);
        sViewsWithIds.put(R.id.control_second_button_text, 21);
        sViewsWithIds.put(R.id.control_third_button_layout, 22);
        sViewsWithIds.put(R.id.control_third_button, 23);
        sViewsWithIds.put(R.id.control_third_button_text, 24);
        sViewsWithIds.put(R.id.control_fourth_button_layout, 25);
        sViewsWithIds.put(R.id.control_fourth_button, 26);
        sViewsWithIds.put(R.id.control_fourth_button_text, 27);
        sViewsWithIds.put(R.id.control_fifth_button_layout, 28);
        sViewsWithIds.put(R.id.control_fifth_button, 29);
        sViewsWithIds.put(R.id.control_fifth_button_text, 30);
        sViewsWithIds.put(R.id.control_second_line, 31);
        sViewsWithIds.put(R.id.control_panel_main_layout_temperature_layout, 32);
        sViewsWithIds.put(R.id.control_panel_main_layout_temperature_down_layout, 33);
        sViewsWithIds.put(R.id.temp_down_highlight, 34);
        sViewsWithIds.put(R.id.control_panel_main_layout_temperature_down, 35);
        sViewsWithIds.put(R.id.control_panel_main_layout_temperature_icon, 36);
        sViewsWithIds.put(R.id.control_panel_main_layout_temperature, 37);
        sViewsWithIds.put(R.id.temp_up_highlight, 38);
        sViewsWithIds.put(R.id.control_panel_main_layout_temperature_up, 39);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan_layout, 40);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan_down_layout, 41);
        sViewsWithIds.put(R.id.fan_down_highlight, 42);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan_down, 43);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan_icon, 44);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan_frame_layout, 45);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan, 46);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan_text, 47);
        sViewsWithIds.put(R.id.fan_up_highlight, 48);
        sViewsWithIds.put(R.id.control_panel_main_layout_fan_up, 49);
        sViewsWithIds.put(R.id.swing_highlight, 50);
        sViewsWithIds.put(R.id.control_panel_main_layout_swing_button, 51);
        sViewsWithIds.put(R.id.progressBar, 52);
        sViewsWithIds.put(R.id.repeat_explanation, 53);
        sViewsWithIds.put(R.id.repeat, 54);
    }
    /**
     * These two views are kept only here and are not exposed by the superclass: slot 0 is the root
     * and slot 1 a RelativeLayout.
     */
    private final ScrollView mboundView0;
    private final RelativeLayout mboundView1;

    /**
     * Allocates 55 slots, one more than the highest index in sViewsWithIds, then delegates to the
     * array constructor.
     */
    public ActivityTestCommandSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    public ActivityTestCommandSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to watch. A slot stays
        // null when no view with its id was found, and the plain casts pass that null through.
        // Only the three includes are guarded, so their fields become null instead of the nested
        // bind being called with null.
        super(bindingComponent, root, 0
            , bindings[4] != null ? ProceedButtonTemplateBinding.bind((View) bindings[4]) : null
            , (LinearLayout) bindings[13]
            , (FloatingActionButton) bindings[29]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[30]
            , (FloatingActionButton) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[18]
            , (View) bindings[14]
            , (FloatingActionButton) bindings[26]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[27]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[9]
            , (ImageView) bindings[46]
            , (ImageView) bindings[43]
            , (LinearLayout) bindings[41]
            , (FrameLayout) bindings[45]
            , (ImageView) bindings[44]
            , (RelativeLayout) bindings[40]
            , (TextView) bindings[47]
            , (ImageView) bindings[49]
            , (Switch) bindings[12]
            , (LinearLayout) bindings[10]
            , (Button) bindings[51]
            , (TextView) bindings[37]
            , (ImageView) bindings[35]
            , (LinearLayout) bindings[33]
            , (ImageView) bindings[36]
            , (RelativeLayout) bindings[32]
            , (ImageView) bindings[39]
            , (FloatingActionButton) bindings[20]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[21]
            , (View) bindings[31]
            , (FloatingActionButton) bindings[23]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[24]
            , (ImageView) bindings[42]
            , (ImageView) bindings[48]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[11]
            , (ProgressBar) bindings[52]
            , (TextView) bindings[54]
            , (TextView) bindings[53]
            , (ImageView) bindings[50]
            , (ImageView) bindings[34]
            , (ImageView) bindings[38]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , bindings[3] != null ? TitleTemplateBinding.bind((View) bindings[3]) : null
            , bindings[2] != null ? TitleBarTemplateBinding.bind((View) bindings[2]) : null
            );
        // Slots 0 and 1 are dereferenced without a null check, so the layout must provide both.
        // Setting each tag to null drops the marker the view carried for mapBindings once the
        // mapping is done.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind as the last step of construction.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule
     * executeBindings. The request is made outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment invalidateAll sets a bit until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The layout declares no variables, so nothing is stored, and true is returned whatever
     * variableId is passed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only clears the dirty flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run right after super returns, so this value
     * is in place before the constructor's invalidateAll resets it to 1. It is read and written
     * only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
