package com.cynotor.android.installation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.cynotor.acinstallation.data.api.ACInstallationApiService;
import com.cynotor.android.entities.InstallationInfo;
import com.cynotor.android.rest.model.installation.AcCommandSet;
import com.cynotor.android.rest.model.installation.AcInstallation;
import com.cynotor.android.rest.model.installation.AcSpecs;
import com.cynotor.android.rest.model.installation.AvailableCommandSets;
import com.cynotor.android.rest.model.installation.Installation;
import com.cynotor.android.rest.model.installation.RemoteControl;
import com.cynotor.android.utils.Snitcher;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandler;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandlerKt;
import com.cynotor.common.domain.repository.SelectedHomeRepository;
import com.cynotor.common.util.RequestErrorLogger;
import com.cynotor.initialsetup.domain.usecase.GetInitialSetupUrlUseCase;
import com.cynotor.initialsetup.ui.screen.InitialSetupWebViewActivity;
import com.cynotor.installation.data.api.InstallationApiService;

import org.koin.java.KoinJavaComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the native AC installation: holds the installation being worked on with the AC specs and
 * command sets chosen so far, and opens the screen that carries on from the installation's state.
 */
public class InstallationProcessController {

    private static final String TAG = "InstallationProcess";

    private static InstallationProcessController instance;

    private final InstallationState installationState = new InstallationState();
    private final InstallationManager installationManager = new InstallationManager();
    private final InstallationInfo installationInfo = new InstallationInfo();

    @Nullable
    private AcSpecs acSpecs;
    @Nullable
    private AvailableCommandSets availableCommandSets;
    @Nullable
    private AcCommandSet selectedCommandSet;

    public static synchronized InstallationProcessController getInstance() {
        if (instance == null) {
            instance = new InstallationProcessController();
        }
        return instance;
    }

    public static InstallationProcessController getInstallationProcessController() {
        return getInstance();
    }

    /**
     * Opens the next screen of the installation; finishCurrent closes the calling screen so back
     * does not return to it.
     */
    public static void startNextActivity(Activity activity, Class<? extends Activity> nextActivity, boolean finishCurrent) {
        startNextIntent(activity, new Intent(activity, nextActivity), finishCurrent);
    }

    public static void startNextIntent(Activity activity, Intent intent, boolean finishCurrent) {
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }

    public InstallationState getInstallationState() {
        return installationState;
    }

    public InstallationManager getInstallationManager() {
        return installationManager;
    }

    /**
     * The home's open installation as loaded at start-up.
     */
    public InstallationInfo getInstallationInfo() {
        return installationInfo;
    }

    @Nullable
    public AcInstallation getInstallation() {
        return installationState.getInstallation();
    }

    /**
     * The id of the installation being worked on, -1 when there is none.
     */
    public int getInstallationId() {
        final AcInstallation installation = getInstallation();
        return installation == null || installation.getId() == null ? -1 : installation.getId();
    }

    /**
     * The AC setup requests (IR recognition) run on the installation itself.
     */
    public int getAcInstallationJobId() {
        return getInstallationId();
    }

    /**
     * The zone of the AC controller being installed, -1 when unknown.
     */
    public int getZoneId() {
        final AcInstallation installation = getInstallation();
        return installation == null || installation.getZoneId() == null ? -1 : installation.getZoneId();
    }

    /**
     * The AC specs being filled in: those the server already has, else new ones with an empty
     * remote control.
     */
    public AcSpecs getAcSpecs() {
        if (acSpecs == null) {
            final AcInstallation installation = getInstallation();
            acSpecs = installation != null && installation.getAcSpecs() != null ? installation.getAcSpecs() : new AcSpecs();
        }
        if (acSpecs.getRemoteControl() == null) {
            acSpecs.setRemoteControl(new RemoteControl());
        }
        return acSpecs;
    }

    @Nullable
    public AvailableCommandSets getAvailableCommandSets() {
        return availableCommandSets;
    }

    public void setAvailableCommandSets(@Nullable AvailableCommandSets availableCommandSets) {
        this.availableCommandSets = availableCommandSets;
    }

    @Nullable
    public AcCommandSet getSelectedCommandSet() {
        return selectedCommandSet;
    }

    public void setSelectedCommandSet(@Nullable AcCommandSet selectedCommandSet) {
        this.selectedCommandSet = selectedCommandSet;
    }

    /**
     * Forgets the installation being worked on and everything chosen for it.
     */
    public void reset() {
        installationState.setInstallation(null);
        acSpecs = null;
        availableCommandSets = null;
        selectedCommandSet = null;
    }

    /**
     * The home's installation with this id (the device list calls it the discriminator).
     */
    @Nullable
    public Installation findInstallation(int discriminator) {
        for (Installation installation : installationManager.getInstallations()) {
            if (installation.getId() != null && installation.getId() == discriminator) {
                return installation;
            }
        }
        return null;
    }

    /**
     * Takes up the installation the server returned and opens the screen for its state.
     */
    public void handleAcInstallation(Activity activity, AcInstallation acInstallation, AsyncRetryErrorHandler errorHandler) {
        final AcInstallation previous = getInstallation();
        if (previous != null && previous.getId() != null && !previous.getId().equals(acInstallation.getId())) {
            reset();
        }
        installationState.setInstallation(acInstallation);
        installationManager.update(acInstallation);

        final InstallationStateEnum state = installationState.getState();
        if (state == InstallationStateEnum.COMPLETED) {
            refreshInstallations(errorHandler);
            reset();
            return;
        }
        openStateScreen(activity, state, acInstallation.getState());
    }

    /**
     * Called after a step was accepted: moves on to the installation's new state and closes the
     * step's screen.
     */
    public void proceedWithInstallation(Activity activity, @Nullable AcInstallation installation, AsyncRetryErrorHandler errorHandler) {
        if (installation == null) {
            continueInstallation(activity);
        } else {
            handleAcInstallation(activity, installation, errorHandler);
        }
        activity.finish();
    }

    /**
     * Resumes an unfinished installation. An installation that was listed without its AC details
     * is loaded first.
     */
    public void resumeInstallation(Activity activity, @Nullable Installation installation, AsyncRetryErrorHandler errorHandler) {
        if (installation == null) {
            handleMissingInstallation(activity);
        } else if (installation instanceof AcInstallation) {
            handleAcInstallation(activity, (AcInstallation) installation, errorHandler);
        } else if (installation.getId() != null) {
            final SelectedHomeRepository selectedHomeRepository = KoinJavaComponent.get(SelectedHomeRepository.class);
            final ACInstallationApiService acInstallationApiService = KoinJavaComponent.get(ACInstallationApiService.class);
            final Integer homeId = selectedHomeRepository.getSelectedHomeId();
            AsyncRetryErrorHandlerKt.retrySingle(
                            acInstallationApiService.getAcInstallation(homeId == null ? -1 : homeId, installation.getId()),
                            errorHandler)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            acInstallation -> handleAcInstallation(activity, acInstallation, errorHandler),
                            error -> RequestErrorLogger.INSTANCE.logRequestError(
                                    "ACInstallationApiService.getAcInstallation",
                                    InstallationProcessController.class.getName(),
                                    error));
        } else {
            handleMissingInstallation(activity);
        }
    }

    /**
     * The server gave no installation to carry on with: nothing is left to resume, so the
     * installation screens close.
     */
    public void handleMissingInstallation(Activity activity) {
        Snitcher.getInstance().log(Log.WARN, TAG, "No AC installation to continue");
        reset();
        activity.finish();
    }

    /**
     * Opens the screen for the current installation's state again.
     */
    public void continueInstallation(Activity activity) {
        final AcInstallation installation = getInstallation();
        if (installation == null) {
            handleMissingInstallation(activity);
        } else {
            openStateScreen(activity, installationState.getState(), installation.getState());
        }
    }

    /**
     * Jumps to the screen of the state the server expects, as named in an illegal-state error.
     */
    public void goToInstallationState(String expectedState) {
        final InstallationStateEnum state = InstallationStateEnum.fromStateName(expectedState);
        if (state == null || state.getScreenClassName() == null) {
            Snitcher.getInstance().log(Log.WARN, TAG, "No screen for installation state " + expectedState);
            return;
        }
        final Context context = KoinJavaComponent.get(Context.class);
        final Intent intent = new Intent()
                .setClassName(context, state.getScreenClassName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Starts the AC specs over for the current installation from the first screen.
     */
    public void startNewInstallation(Activity activity) {
        acSpecs = null;
        availableCommandSets = null;
        selectedCommandSet = null;
        final Intent intent = new Intent()
                .setClassName(activity, InstallationStateEnum.AC_SPECS.getScreenClassName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startNextIntent(activity, intent, true);
    }

    /**
     * Entry from outside the installation screens: carries on with the installation in progress,
     * else with the home's first unfinished AC installation, else opens the mobile device selection.
     */
    public void startInstallationProcess(Activity activity) {
        if (getInstallation() != null) {
            continueInstallation(activity);
            return;
        }
        for (Installation installation : installationManager.getUnfinishedInstallations()) {
            if (installation instanceof AcInstallation) {
                installationState.setInstallation((AcInstallation) installation);
                continueInstallation(activity);
                return;
            }
        }
        // Nothing to carry on with: the phone is not yet one of the home's mobile devices (the
        // SelectDevice destination), so the web app's device selection opens on top; its
        // "deviceSelected" command selects one.
        final GetInitialSetupUrlUseCase initialSetupUrls = KoinJavaComponent.get(GetInitialSetupUrlUseCase.class);
        activity.startActivity(InitialSetupWebViewActivity.Companion.createIntent(activity, initialSetupUrls.getDeviceSelectionUrl()));
    }

    /**
     * Back on the first installation screen leaves the installation; it stays unfinished on the
     * server and can be resumed from the device list.
     */
    public void handleBackPressed(Activity activity) {
        reset();
        activity.finish();
    }

    private void openStateScreen(Activity activity, @Nullable InstallationStateEnum state, @Nullable String stateName) {
        if (state == null || state.getScreenClassName() == null) {
            Snitcher.getInstance().log(Log.WARN, TAG, "No screen for installation state " + stateName);
            return;
        }
        final Intent intent = new Intent().setClassName(activity, state.getScreenClassName());
        activity.startActivity(intent);
    }

    private void refreshInstallations(AsyncRetryErrorHandler errorHandler) {
        final SelectedHomeRepository selectedHomeRepository = KoinJavaComponent.get(SelectedHomeRepository.class);
        final InstallationApiService installationApiService = KoinJavaComponent.get(InstallationApiService.class);
        final Integer homeId = selectedHomeRepository.getSelectedHomeId();
        if (homeId == null) {
            return;
        }
        AsyncRetryErrorHandlerKt.retrySingle(
                        installationApiService.getInstallations(homeId),
                        errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        installationManager::store,
                        error -> RequestErrorLogger.INSTANCE.logRequestError(
                                "InstallationApiService.getInstallations",
                                InstallationProcessController.class.getName(),
                                error));
    }
}
