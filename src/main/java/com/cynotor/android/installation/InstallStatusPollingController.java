/*
 * Waits for the server to move an AC installation on from the state it had when polling began. The
 * wait covers the connect step. startPolling records that state, asks for the installation
 * immediately and then every few seconds, and stops at the first reply whose state differs. That
 * reply goes, on the main thread, to InstallationProcessController.proceedWithInstallation. A
 * single shared instance lets any screen stop the running poll. The zone id is kept alongside for
 * callers, without being used by the poll.
 */
package com.cynotor.android.installation;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.cynotor.acinstallation.data.api.ACInstallationApiService;
import com.cynotor.android.rest.model.installation.AcInstallation;
import com.cynotor.android.utils.UserConfig;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandler;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandlerKt;
import com.cynotor.common.util.RequestErrorLogger;

import org.koin.java.KoinJavaComponent;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Polls the installation being worked on while the device connects, and hands over to the
 * installation process as soon as the server moves the installation to another state.
 */
public class InstallStatusPollingController {

    /**
     * The first request goes out at once, with a delay of 0, and then one every 3 seconds.
     */
    private static final long POLLING_INTERVAL_SECONDS = 3;

    private static InstallStatusPollingController instance;

    @Nullable
    private Disposable polling;

    /**
     * The zone of the device being connected when the connect step was started for a zone; -1
     * otherwise.
     */
    private int zoneId = -1;

    /**
     * Created lazily under the class lock, so every screen reaches the same poll and the same zone
     * id.
     */
    public static synchronized InstallStatusPollingController getInstance() {
        if (instance == null) {
            instance = new InstallStatusPollingController();
        }
        return instance;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void startPolling(Activity activity, AsyncRetryErrorHandler errorHandler) {
        // Any earlier poll is disposed first, so at most one subscription runs.
        stopPolling();
        final InstallationProcessController processController = InstallationProcessController.getInstance();
        final AcInstallation current = processController.getInstallation();
        // Captured once. With no installation it is null, and then Objects.equals treats any
        // non-null server state as a change, while the requests use installation id -1.
        final String startState = current == null ? null : current.getState();
        final ACInstallationApiService acInstallationApiService = KoinJavaComponent.get(ACInstallationApiService.class);

        // onBackpressureDrop discards ticks that arrive while a request, including its retries, is
        // still running, and concatMapSingle sends requests one at a time. Home and installation
        // ids are read anew on each tick. firstElement ends the interval at the first changed
        // state. A request that still fails after the error handler's retries is logged and ends
        // polling.
        polling = Flowable.interval(0, POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMapSingle(tick -> AsyncRetryErrorHandlerKt.retrySingle(
                        acInstallationApiService.getAcInstallation(UserConfig.getHomeId(), processController.getInstallationId()),
                        errorHandler))
                .filter(installation -> !Objects.equals(installation.getState(), startState))
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        installation -> {
                            // The stream has already completed, so the field is cleared and a
                            // later stopPolling has nothing to dispose.
                            polling = null;
                            // proceedWithInstallation also finishes the given activity.
                            processController.proceedWithInstallation(activity, installation, errorHandler);
                        },
                        error -> RequestErrorLogger.INSTANCE.logRequestError(
                                "ACInstallationApiService.getAcInstallation",
                                InstallStatusPollingController.class.getName(),
                                error));
    }

    /**
     * Does nothing when no poll is running.
     */
    public void stopPolling() {
        if (polling != null) {
            polling.dispose();
            polling = null;
        }
    }
}
