/*
 * Fills each row from its AcDriver's command set. The code is shown as the name text, or empty
 * text when the set or its code is null. Only the row at selectedPosition has its radio button
 * checked. setSelectedPosition moves that mark and calls notifyDataSetChanged, so every visible
 * row is bound again.
 */
package com.cynotor.android.settings.cooling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cynotor.R;
import com.cynotor.android.rest.model.AcDriver;
import com.cynotor.android.rest.model.installation.AcCommandSet;

import java.util.List;

/**
 * Rows of AC command sets, each named by its code, with the row at the selected position checked.
 */
public class AcCommandSetArrayAdapter extends ArrayAdapter<AcDriver> {

    /**
     * Inflated for new rows; the layout must contain the name TextView and radio button ids that
     * getView looks up.
     */
    private final int layoutResourceId;
    /**
     * -1 checks no row.
     */
    private int selectedPosition;

    public AcCommandSetArrayAdapter(Context context, int layoutResourceId, List<AcDriver> acDrivers, int selectedPosition) {
        super(context, layoutResourceId, acDrivers);
        this.layoutResourceId = layoutResourceId;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; both values below are set again, so nothing carries
        // over from the row's previous item.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }

        // getItem is dereferenced without a check, so the list must hold no null AcDriver.
        final AcCommandSet commandSet = getItem(position).getCommandSet();
        final TextView nameTextView = view.findViewById(R.id.ac_command_set_list_name);
        nameTextView.setText(commandSet == null || commandSet.getCode() == null ? "" : String.valueOf(commandSet.getCode()));

        final RadioButton radioButton = view.findViewById(R.id.ac_command_set_list_radio_button);
        // Example: with selectedPosition 2, only the third row is checked; with -1, no position
        // matches.
        radioButton.setChecked(position == selectedPosition);
        return view;
    }
}
