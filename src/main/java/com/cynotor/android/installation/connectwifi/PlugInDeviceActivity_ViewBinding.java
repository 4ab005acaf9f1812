/*
 * Wires the description TextView into a PlugInDeviceActivity on top of the base class's bindings,
 * and nulls it again on unbind.
 */
package com.cynotor.android.installation.connectwifi;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity_ViewBinding;

public class PlugInDeviceActivity_ViewBinding extends ACInstallationBaseActivity_ViewBinding {
    private PlugInDeviceActivity target;

    public PlugInDeviceActivity_ViewBinding(PlugInDeviceActivity target,
                                            View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is absent or not a TextView; the quoted field name is used in that
        // error message.
        target.pluginDeviceTextview = Utils.findRequiredViewAsType(source, R.id.plugin_device_textview,
                "field 'pluginDeviceTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        PlugInDeviceActivity target = this.target;
        // A second unbind call fails here because the first one cleared the target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.pluginDeviceTextview = null;
            // The base bindings are released only after this class's own field is cleared.
            super.unbind();
        }
    }
}
