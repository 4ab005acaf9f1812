/*
 * Shows an error alert for both failed and errored REST calls, and sends the owning activity back
 * when the user cancels that alert. Both show methods pass the activity, call and callback to
 * AlertDialogs, with this presenter as the cancel listener that receives onCancel.
 */
package com.cynotor.android.rest.callback.presenters;

import android.app.Activity;
import android.content.Context;

import com.cynotor.android.dialogs.AlertDialogs;

import retrofit2.Call;

public class ErrorAlertWithBackOnCancelPresenter extends AbstractAlertPresenter implements OnCancelAlertListener {
    @Override
    public void showCallError(Call call) {
        AlertDialogs.showErrorAlert((Context) getActivityReference().get(),
                call, mTadoCallBack, this);
    }

    @Override
    public void showCallFailure(Call call) {
        AlertDialogs.showErrorAlert((Context) getActivityReference().get(),
                call, mTadoCallBack, this);
    }

    @Override
    public void onCancel() {
        // The activity may be gone by the time the alert is cancelled, so back is pressed only
        // while the reference still holds one.
        if (getActivityReference().get() != null) {
            ((Activity) getActivityReference().get()).onBackPressed();
        }
    }

    protected ErrorAlertWithBackOnCancelPresenter() {
        super(null);
    }
}
