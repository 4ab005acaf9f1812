/*
 * Binds PrePointToAcActivity's centerImage to the R.id.center_image view once the base binding has
 * bound the shared installation views, and clears it again on unbind.
 */
package com.cynotor.android.installation.acsetup;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity_ViewBinding;

public class PrePointToAcActivity_ViewBinding extends ACInstallationBaseActivity_ViewBinding {
    private PrePointToAcActivity target;

    public PrePointToAcActivity_ViewBinding(PrePointToAcActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        activity.centerImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.center_image, "field 'centerImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        PrePointToAcActivity prePointToAcActivity = this.target;
        if (prePointToAcActivity != null) {
            this.target = null;
            prePointToAcActivity.centerImage = null;
            super.unbind();
            return;
        }
        // target is cleared on the first unbind, so a second call lands here; each binding can be
        // unbound only once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
