/*
 * Lets the user confirm the command set the controller currently holds as selected. The same
 * selection is shared with the list screen, which may change it while this screen is in the
 * background. onResume therefore re-reads it, showing its code and enabling proceed only when one
 * exists. Proceeding sends the selection to the server, shows the loading view until the request
 * ends, and on success lets the process controller open the next state's screen and close this
 * one. Illegal-state errors are passed to the shared installation handler, and any other failure
 * is only logged.
 */
package com.cynotor.android.installation.acsetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.installation.InstallationStateEnum;
import com.cynotor.android.rest.model.installation.AcCommandSet;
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
 * The AC controller has sent the selected command set to the AC: the user keeps it when the AC
 * reacted, picks another one from the list, or records the remote's commands instead.
 */
public class TestCommandSetActivity extends ACInstallationBaseActivity {

    /**
     * Named by class name, as InstallationStateEnum does for its screens, so this class does not
     * refer to the list screen's class.
     */
    private static final String COMMAND_SET_LIST_ACTIVITY =
            "com.cynotor.android.installation.acsetup.TestConfirmedCommandSetListActivity";

    private TextView commandSetTextview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to provide the common views used below, because they are dereferenced
        // without null checks.
        setContentView(R.layout.activity_test_command_set);

        titleBarTextview.setText(R.string.installation_sacc_setupAC_selectCommandSet_title);
        titleTemplateTextview.setText(R.string.installation_sacc_setupAC_selectCommandSet_testingCommandSets_title);
        proceedButton.setText(R.string.installation_sacc_setupAC_selectCommandSet_testingCommandSets_useCommandSetButton);
        commandSetTextview = findViewById(R.id.command_set_textview);

        final Button chooseButton = findViewById(R.id.choose_command_set_button);
        chooseButton.setText(R.string.installation_sacc_setupAC_selectCommandSet_testingCommandSets_chooseCoomandSetButton);
        // Started without finishing this screen, so the list returns here and onResume shows the
        // new choice.
        chooseButton.setOnClickListener(view -> startActivity(new Intent().setClassName(this, COMMAND_SET_LIST_ACTIVITY)));

        final Button recordButton = findViewById(R.id.record_commands_button);
        recordButton.setText(R.string.installation_sacc_setupAC_selectCommandSet_testingCommandSets_recordCommandsButton);
        // finishCurrent is false, so back from the recording screen returns to this test.
        recordButton.setOnClickListener(view -> InstallationProcessController.startNextIntent(
                this,
                new Intent().setClassName(this, InstallationStateEnum.RECORD_AC_SETTING_COMMANDS.getScreenClassName()),
                false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list screen stores another choice in the controller before it closes.
        final AcCommandSet selected = InstallationProcessController.getInstance().getSelectedCommandSet();
        // Shows an empty text when nothing is selected or the set has no code; otherwise the code
        // is turned to text, e.g. 12 shows as "12".
        commandSetTextview.setText(selected == null || selected.getCode() == null ? "" : String.valueOf(selected.getCode()));
        // Proceed stays disabled until a set is chosen.
        proceedButton.setEnabled(selected != null);
    }

    @Override
    public void proceedClick(View view) {
        // Read again at click time, since the controller's selection may have been cleared or
        // changed since onResume.
        final AcCommandSet selected = InstallationProcessController.getInstance().getSelectedCommandSet();
        if (selected == null) {
            return;
        }
        // doFinally hides the overlay whether the request succeeds, fails or is disposed.
        showLoadingView();
        // mapErrors turns server errors into installation-specific exceptions, so illegal-state
        // replies arrive as InstallationMappedException. retrySingle then applies the handler's
        // retries. On success the returned installation may be null, in which case the controller
        // reopens the current state's screen; either way this screen is finished. The subscription
        // is kept in the activity's disposables.
        disposables.add(AsyncRetryErrorHandlerKt.retrySingle(
                        ErrorsMapperKt.mapErrors(
                                acInstallationApiService.selectCommandSet(
                                        UserConfig.getHomeId(),
                                        InstallationProcessController.getInstance().getInstallationId(),
                                        selected),
                                InstallationErrorsMapper.INSTANCE),
                        errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingView)
                .subscribe(
                        result -> InstallationProcessController.getInstance()
                                .proceedWithInstallation(this, result.getInstallation(), errorHandler),
                        this::onSelectError));
    }

    private void onSelectError(Throwable error) {
        if (error instanceof InstallationMappedException) {
            // The mapped exception carries the server's installation error, which the shared
            // handler acts on for this screen.
            HandleInstallationOnErrorKt.handleIllegalInstallationState(this, (InstallationMappedException) error);
        } else {
            // Other failures are only logged; the screen stays open with the overlay hidden, so
            // the user can press proceed again.
            RequestErrorLogger.INSTANCE.logRequestError(
                    "ACInstallationApiService.selectCommandSet",
                    TestCommandSetActivity.class.getName(),
                    error);
        }
    }
}
