/*
 * Binds TestConfirmedCommandSetListActivity's listView to R.id.command_set_list_view on top of the
 * base binding; findRequiredViewAsType throws if the layout lacks that view or it is not a
 * ListView.
 */
package com.cynotor.android.installation.acsetup;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity_ViewBinding;

public class TestConfirmedCommandSetListActivity_ViewBinding extends ACInstallationBaseActivity_ViewBinding {
    private TestConfirmedCommandSetListActivity target;

    public TestConfirmedCommandSetListActivity_ViewBinding(TestConfirmedCommandSetListActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        activity.listView = (ListView) Utils.findRequiredViewAsType(view, R.id.command_set_list_view, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        TestConfirmedCommandSetListActivity testConfirmedCommandSetListActivity = this.target;
        if (testConfirmedCommandSetListActivity != null) {
            // Clearing target before anything else makes a repeated unbind reach the
            // IllegalStateException below instead of touching the activity again.
            this.target = null;
            testConfirmedCommandSetListActivity.listView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
