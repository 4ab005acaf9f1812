/*
 * Shows the first device of the current installation and offers two ways out. Suspending hands the
 * screen to the controller's back handling. Resetting deletes the AC setup on the server and
 * passes the returned installation to InstallationProcessController, which moves the installation
 * on. Failed resets either go to the illegal-state handler, for mapped installation errors, or are
 * only logged. The proceed button starts the same reset.
 */
package com.cynotor.android.installation.unfinished;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.rest.model.installation.AcInstallation;
import com.cynotor.common.data.api.model.device.DeviceEntity;
import com.cynotor.android.utils.UserConfig;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandlerKt;
import com.cynotor.common.domain.errorhandler.ErrorsMapperKt;
import com.cynotor.common.domain.errorhandler.HandleInstallationOnErrorKt;
import com.cynotor.common.domain.errorhandler.InstallationErrorsMapper;
import com.cynotor.common.util.RequestErrorLogger;
import com.cynotor.installation.data.exception.InstallationMappedException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The installation cannot go on with this AC as set up: the user may leave the installation
 * unfinished or start the AC setup over.
 */
public class UnfinishedInstallationDetailsActivity extends ACInstallationBaseActivity {

    public TextView textTitle;
    public TextView textHelp;
    public TextView textDeviceName;
    public TextView textSerialNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes from an overridable method, so a subclass can supply another layout
        // that keeps the same view ids.
        setContentView(getLayoutResId());

        textTitle.setText(R.string.installation_sacc_incompatible_title);
        textHelp.setText(R.string.installation_sacc_incompatible_description);
        ((TextView) findViewById(R.id.button_suspend)).setText(R.string.installation_sacc_incompatible_supendInstallationButton);
        ((TextView) findViewById(R.id.button_resetac)).setText(R.string.installation_sacc_incompatible_resetACButton);
        final AcInstallation installation = InstallationProcessController.getInstance().getInstallation();
        // With no installation, or an installation with no devices, the name and serial keep
        // whatever the layout shows. When there are several devices, only the first is shown.
        if (installation != null && installation.getDevices() != null && !installation.getDevices().isEmpty()) {
            final DeviceEntity device = installation.getDevices().get(0);
            // Shows the name of the device type's enum constant as it is, not a translated label.
            textDeviceName.setText(device.getDeviceType().name());
            textSerialNumber.setText(device.getSerialNo());
        }
    }

    protected int getLayoutResId() {
        return R.layout.activity_unfinished_installation_details;
    }

    /**
     * Leaves the installation; it stays unfinished and can be resumed later.
     */
    public void onSuspendInstallation() {
        InstallationProcessController.getInstance().handleBackPressed(this);
    }

    /**
     * Deletes the AC setup so that the installation goes back to the AC specs.
     */
    public void onResetAc() {
        // The loading view goes up before the request starts. doFinally hides it again after
        // success, error or disposal.
        showLoadingView();
        // The delete runs on the io scheduler and passes through retrySingle with errorHandler.
        // Its errors are mapped by InstallationErrorsMapper before they reach onResetError. The
        // subscription is kept in the activity's disposables.
        disposables.add(AsyncRetryErrorHandlerKt.retrySingle(
                        ErrorsMapperKt.mapErrors(
                                acInstallationApiService.deleteAcSetup(
                                        UserConfig.getHomeId(),
                                        InstallationProcessController.getInstance().getInstallationId()),
                                InstallationErrorsMapper.INSTANCE),
                        errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingView)
                .subscribe(
                        result -> InstallationProcessController.getInstance()
                                .proceedWithInstallation(this, result.getInstallation(), errorHandler),
                        this::onResetError));
    }

    /**
     * Only an InstallationMappedException is handed on to handleIllegalInstallationState. Any
     * other error is logged under the API name and this class, and the user stays on this screen
     * with the loading view hidden.
     */
    private void onResetError(Throwable error) {
        if (error instanceof InstallationMappedException) {
            HandleInstallationOnErrorKt.handleIllegalInstallationState(this, (InstallationMappedException) error);
        } else {
            RequestErrorLogger.INSTANCE.logRequestError(
                    "ACInstallationApiService.deleteAcSetup",
                    UnfinishedInstallationDetailsActivity.class.getName(),
                    error);
        }
    }

    @Override
    public void proceedClick(View view) {
        // The proceed button does the same as the reset AC button.
        onResetAc();
    }
}
