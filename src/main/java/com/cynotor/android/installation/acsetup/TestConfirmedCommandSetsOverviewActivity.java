/*
 * Shows the overview of confirmed command sets and, as soon as it is created, sends a rating of
 * CONFIRM with the listAvailableCommandSets request for the current installation. The first
 * command set in the reply becomes the controller's selected command set and the loading view is
 * hidden. Errors also hide the loading view and are either passed to the installation error
 * handler or logged. Proceeding opens TestCommandSetActivity with false as its flag.
 */
package com.cynotor.android.installation.acsetup;

import android.os.Bundle;
import android.view.View;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.rest.model.installation.AvailableCommandSets;
import com.cynotor.android.utils.UserConfig;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandlerKt;
import com.cynotor.common.domain.errorhandler.ErrorsMapperKt;
import com.cynotor.common.domain.errorhandler.HandleInstallationOnErrorKt;
import com.cynotor.common.domain.errorhandler.InstallationErrorsMapper;
import com.cynotor.common.util.RequestErrorLogger;
import com.cynotor.installation.data.exception.InstallationMappedException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TestConfirmedCommandSetsOverviewActivity extends ACInstallationBaseActivity {

    private void submitConfirmation() {
        showLoadingView();

        final Map<String, String> params = new HashMap<>();

        // This parameter is the only difference from the list screen's call to the same endpoint,
        // which passes an empty map.
        params.put("rating", "CONFIRM");

        int mountingId = InstallationProcessController.getInstance().getInstallationId();

        final Single<AvailableCommandSets> singleCommandSets = AsyncRetryErrorHandlerKt.retrySingle(
                ErrorsMapperKt.mapErrors(
                        acInstallationApiService
                                .listAvailableCommandSets(
                                        UserConfig
                                                .getHomeId(),
                                        mountingId,
                                        params
                                ),
                        InstallationErrorsMapper.INSTANCE
                ),
                errorHandler
        );

        // There is no doFinally in this chain, so each callback has to hide the loading view
        // itself.
        this.disposables.add(singleCommandSets
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        commandSets ->
                                onCommandSetsConfirmed(commandSets),
                        error ->
                                onConfirmError(error)
                ));
    }

    private void onCommandSetsConfirmed(AvailableCommandSets availableCommandSets) {
        // Only a non-empty reply updates the selection and hides the loading view here.
        if (availableCommandSets != null && availableCommandSets.getAvailableCommandSets() != null && availableCommandSets.getAvailableCommandSets().size() != 0) {

            // Only the first entry is used: a reply holding three sets selects the one at index 0.
            InstallationProcessController.getInstance().setSelectedCommandSet(availableCommandSets.getAvailableCommandSets().get(0));
            hideLoadingView();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_confirmed_command_sets_overview);

        titleBarTextview.setText(R.string.installation_sacc_setupAC_selectCommandSet_title);

        centerImage.setImageResource(R.drawable.ac_setup_test_tado_instruction);
        proceedButton.setText(R.string.installation_sacc_setupAC_selectCommandSet_testingExplanation_confirmButton);

        // Because the request is sent from onCreate, every new instance of this activity,
        // including a recreated one, sends the confirmation again.
        submitConfirmation();
    }

    @Override
    public void proceedClick(View view) {
        InstallationProcessController.startNextActivity(this, TestCommandSetActivity.class, false);
    }

    /**
     * The loading view is hidden first, so it is already gone before either error path runs.
     */
    public final void onConfirmError(Throwable th) {
        hideLoadingView();
        if (th instanceof InstallationMappedException) {
            HandleInstallationOnErrorKt.handleIllegalInstallationState(this, (InstallationMappedException) th);
        } else {
            RequestErrorLogger.INSTANCE.logRequestError(
                    "AcInstallationApiService.listAvailableCommandSets",
                    TestConfirmedCommandSetsOverviewActivity.class.getName(),
                    th
            );
        }
    }
}
