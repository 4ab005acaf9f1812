/*
 * Builds the installation base activity's shared views from a layout root and hands the proceed
 * button's clicks to the activity. The constructor writes each view into the activity's fields. It
 * also keeps the button in its own field, so that unbind can still detach the listener after those
 * fields are cleared. Unbind may run only once for a binding.
 */
package com.cynotor.android.installation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynotor.R;

/**
 * Binding for ACInstallationBaseActivity: the common views are optional, since not every step's
 * layout has all of them; a proceed button gets the activity's proceedClick.
 */
public class ACInstallationBaseActivity_ViewBinding implements Unbinder {
    private ACInstallationBaseActivity target;
    private View proceedView;

    public ACInstallationBaseActivity_ViewBinding(final ACInstallationBaseActivity target, View source) {
        this.target = target;

        target.titleBarTextview = Utils.findOptionalViewAsType(source, R.id.title_bar_textview, "field 'titleBarTextview'", TextView.class);
        target.titleTemplateTextview = Utils.findOptionalViewAsType(source, R.id.title_template_textview, "field 'titleTemplateTextview'", TextView.class);
        target.textView = Utils.findOptionalViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
        target.centerImage = Utils.findOptionalViewAsType(source, R.id.center_image, "field 'centerImage'", ImageView.class);
        target.proceedButton = Utils.findOptionalViewAsType(source, R.id.proceed_button, "field 'proceedButton'", Button.class);
        // Looked up with plain findViewById rather than the optional typed lookup, so any view
        // type is accepted and an absent overlay leaves the field null.
        target.loadingView = source.findViewById(R.id.loading_overlay);
        // A separate reference, because unbind nulls target.proceedButton but still has to remove
        // this listener.
        proceedView = target.proceedButton;
        if (proceedView != null) {
            // Butter Knife's debouncing listener collapses quick repeated taps, so a double tap
            // does not start the next step twice.
            proceedView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.proceedClick(view);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ACInstallationBaseActivity target = this.target;
        // A second unbind, or one after the binding was cleared, fails here instead of nulling
        // fields of an activity it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so this binding counts as used even though the view fields
        // are nulled below.
        this.target = null;

        if (proceedView != null) {
            proceedView.setOnClickListener(null);
            proceedView = null;
        }
        target.titleBarTextview = null;
        target.titleTemplateTextview = null;
        target.textView = null;
        target.centerImage = null;
        target.proceedButton = null;
        target.loadingView = null;
    }
}
