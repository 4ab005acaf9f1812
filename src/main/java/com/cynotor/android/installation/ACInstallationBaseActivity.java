package com.cynotor.android.installation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynotor.acinstallation.data.api.ACInstallationApiService;
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler;
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Lazy;

/**
 * Base of the native AC installation screens: a title bar, a title, a centre image and a proceed
 * button bound from the screen's layout, a loading overlay, and the API service, retry error
 * handler and error dialog the steps use.
 */
public abstract class ACInstallationBaseActivity extends AppCompatActivity {

    public TextView titleBarTextview;
    public TextView titleTemplateTextview;
    public TextView textView;
    public ImageView centerImage;
    public Button proceedButton;
    public View loadingView;

    protected final ACInstallationApiService acInstallationApiService =
            KoinJavaComponent.get(ACInstallationApiService.class);

    /**
     * Errors of the steps' requests wait here until the user retries or cancels in the error
     * dialog.
     */
    public final LiveDataAsyncRetryErrorHandler errorHandler = new LiveDataAsyncRetryErrorHandler();

    public final Lazy<ErrorDialogPresenter> errorDialogPresenter = KoinJavaComponent.inject(
            ErrorDialogPresenter.class,
            QualifierKt.named("installationErrorDialogPresenter"),
            () -> ParametersHolderKt.parametersOf(this));

    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentViewSet();
    }

    private void onContentViewSet() {
        ButterKnife.bind(this);
        errorHandler.getErrorEvent().observe(this, event -> {
            if (event != null && event.consume()) {
                errorDialogPresenter.getValue().showError(event.getPayload());
            }
        });
    }

    /**
     * The proceed button's action; by default the installation carries on from its current state.
     */
    public void proceedClick(View view) {
        InstallationProcessController.getInstance().continueInstallation(this);
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (proceedButton != null) {
            proceedButton.setEnabled(false);
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (proceedButton != null) {
            proceedButton.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
