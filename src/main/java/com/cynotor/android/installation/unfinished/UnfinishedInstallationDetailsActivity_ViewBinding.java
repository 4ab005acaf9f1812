package com.cynotor.android.installation.unfinished;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity_ViewBinding;

public class UnfinishedInstallationDetailsActivity_ViewBinding extends ACInstallationBaseActivity_ViewBinding {
    private UnfinishedInstallationDetailsActivity target;
    private View suspendView;
    private View resetAcView;

    public UnfinishedInstallationDetailsActivity_ViewBinding(final UnfinishedInstallationDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textHelp = Utils.findRequiredViewAsType(source, R.id.text_help, "field 'textHelp'", TextView.class);
        target.textDeviceName = Utils.findRequiredViewAsType(source, R.id.text_device_name, "field 'textDeviceName'", TextView.class);
        target.textSerialNumber = Utils.findRequiredViewAsType(source, R.id.text_serial_number, "field 'textSerialNumber'", TextView.class);
        suspendView = Utils.findRequiredView(source, R.id.button_suspend, "method 'onSuspendInstallation'");
        suspendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSuspendInstallation();
            }
        });
        resetAcView = Utils.findRequiredView(source, R.id.button_resetac, "method 'onResetAc'");
        resetAcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetAc();
            }
        });
    }

    @Override
    public void unbind() {
        UnfinishedInstallationDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textTitle = null;
        target.textHelp = null;
        target.textDeviceName = null;
        target.textSerialNumber = null;
        suspendView.setOnClickListener(null);
        suspendView = null;
        resetAcView.setOnClickListener(null);
        resetAcView = null;
        super.unbind();
    }
}
