/*
 * Adds the start-sending button to the views bound for the base installation activity, then
 * releases it before handing off to the base binding's own unbind.
 */
package com.cynotor.android.installation.positioning;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity_ViewBinding;

public class DevicePositionConnectionActivity_ViewBinding extends ACInstallationBaseActivity_ViewBinding {
    /**
     * A typed reference kept apart from the base binding's, so this class can reach its own field.
     */
    private DevicePositionConnectionActivity target;

    public DevicePositionConnectionActivity_ViewBinding(DevicePositionConnectionActivity target, View source) {
        // The base binding runs first, binding the inherited views before this subclass's button.
        super(target, source);

        this.target = target;

        target.mStartSending = Utils.findRequiredViewAsType(source, R.id.start_sending, "field 'mStartSending'", Button.class);
    }

    @Override
    public void unbind() {
        DevicePositionConnectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartSending = null;

        // Runs last, after this class's field is cleared.
        super.unbind();
    }
}
