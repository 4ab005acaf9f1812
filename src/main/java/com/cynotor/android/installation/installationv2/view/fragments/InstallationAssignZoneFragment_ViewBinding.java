/*
 * Binds the assign-zone fragment's radio group, two buttons and help text from an inflated view
 * into the fragment's fields through ButterKnife, and clears them again on unbind. The constructor
 * fills every field, and unbind nulls both those fields and the stored target, so a binding can be
 * released only once.
 */
package com.cynotor.android.installation.installationv2.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynotor.R;

public class InstallationAssignZoneFragment_ViewBinding implements Unbinder {
    private InstallationAssignZoneFragment target;

    public InstallationAssignZoneFragment_ViewBinding(InstallationAssignZoneFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup throw; the quoted text names
        // the field in that error.
        target.zonesRadioGroup = Utils.findRequiredViewAsType(source, R.id.assign_zone_radio_group, "field 'zonesRadioGroup'", RadioGroup.class);
        target.createNewZoneButton = Utils.findRequiredViewAsType(source, R.id.assign_zone_create_new_zone_button, "field 'createNewZoneButton'", Button.class);
        target.helpMessage = Utils.findRequiredViewAsType(source, R.id.assign_zone_help_message, "field 'helpMessage'", TextView.class);
        target.acceptButton = Utils.findRequiredViewAsType(source, R.id.assign_zone_accept_button, "field 'acceptButton'", Button.class);
    }

    @Override
    public void unbind() {
        InstallationAssignZoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any second unbind hit the check above and
        // throw.
        this.target = null;

        target.zonesRadioGroup = null;
        target.createNewZoneButton = null;
        target.helpMessage = null;
        target.acceptButton = null;
    }
}
