/*
 * Connects the phone to the device's own Wi-Fi network, then hands off to network selection. The
 * container shows one of three fragments (connecting placeholder, failed or successful), and
 * onResume and proceedClick branch on which one is present. After a location check,
 * connectToSelectedDevice uses the repository's stored value as the device serial. If that value
 * is empty, it first fetches the installation's devices to store one. WifiDeviceSetupManager
 * reports success or failure, which swaps the fragment. From the success fragment, WR02 devices
 * load networks through the manager, and other types wait for Wi-Fi and query the device API. Both
 * paths open SelectWifiNetworkActivity.
 */
package com.cynotor.android.installation.connectwifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynotor.R;
import com.cynotor.android.dialogs.AlertDialogs;
import com.cynotor.android.dialogs.AlertWarningDialogListener;
import com.cynotor.android.entities.InstallationInfo;
import com.cynotor.android.entities.Wifi;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallStatusPollingController;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.location.OnLocationSettingsChecked;
import com.cynotor.android.rest.model.installation.Installation;
import com.cynotor.android.utils.NetworkUtilKt;
import com.cynotor.android.utils.UserConfig;
import com.cynotor.android.utils.Util;
import com.cynotor.common.data.api.model.device.DeviceEntity;
import com.cynotor.common.data.api.model.installation.wr01.WifiListResponseEntity;
import com.cynotor.common.data.api.service.WR01InstallationApiService;
import com.cynotor.common.data.model.device.DeviceTypeEnum;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandlerKt;
import com.cynotor.common.domain.errorhandler.ErrorsMapperKt;
import com.cynotor.common.domain.errorhandler.HandleInstallationOnErrorKt;
import com.cynotor.common.domain.errorhandler.InstallationErrorsMapper;
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository;
import com.cynotor.common.util.ContextExtensionsKt;
import com.cynotor.common.util.RequestErrorLogger;
import com.cynotor.installation.data.exception.InstallationMappedException;
import com.cynotor.installation.data.api.InstallationApiService;
import com.cynotor.installation.domain.WifiDeviceSetupManager;

import org.koin.java.KoinJavaComponent;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own AlertWarningDialogListener, so confirming the warning dialogs that pass
 * this as listener calls onConfirm.
 */
public class ConnectToDeviceActivity extends ACInstallationBaseActivity implements AlertWarningDialogListener {
    /**
     * Created in onCreate and released in onDestroy. It runs the location checks, the connection
     * to the device network and the WR02 network scan.
     */
    private WifiDeviceSetupManager wifiSetupManager = null;
    /**
     * Taken from intent extras, or else from the first installation device. It can stay null and
     * is passed on as is to SelectWifiNetworkActivity.
     */
    private String shortSerialNo = null;
    private DeviceTypeEnum deviceType = null;
    /**
     * These are resolved from Koin when the activity object is constructed, before onCreate runs.
     */
    private final SelectedWifiDeviceRepository selectedWifiDeviceRepository = KoinJavaComponent.get(SelectedWifiDeviceRepository.class);
    private final WR01InstallationApiService wr01ApiService = KoinJavaComponent.get(WR01InstallationApiService.class);
    private final InstallationApiService installationApiService = KoinJavaComponent.get(InstallationApiService.class);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 11 with RESULT_OK acts like tapping proceed. Which branch runs
        // depends on the fragment showing at that moment.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            proceedClick(proceedButton);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back transition is applied after the default back handling.
        Util.overrideBackTransition(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_to_device);
        wifiSetupManager = new WifiDeviceSetupManager(this);

        if (getIntent().getExtras() != null) {
            // zone_id is only forwarded to the shared polling controller; this activity does not
            // keep it.
            if (getIntent().getExtras().containsKey("zone_id")) {
                final int zoneId = getIntent().getExtras().getInt("zone_id");
                InstallStatusPollingController.getInstance().setZoneId(zoneId);
            }
        }

        if (getIntent().getExtras() != null && getIntent().hasExtra("serial_no")) {
            this.shortSerialNo = getIntent().getStringExtra("serial_no");
        }

        if (getIntent().getExtras() != null && getIntent().hasExtra("device_type")) {
            this.deviceType = (DeviceTypeEnum) getIntent().getSerializableExtra("device_type");
        }

        // If either extra is missing, both values are overwritten from the first device. For
        // example, if serial_no is given but device_type is not, the given serial is replaced too.
        // If no device is found, both stay as they were.
        if (deviceType == null || shortSerialNo == null) {
            DeviceEntity firstDevice = findFirstInstallationDevice();
            if (firstDevice != null) {
                deviceType = firstDevice.getDeviceType();
                shortSerialNo = firstDevice.getShortSerialNo();
            }
        }

        // Only on first creation. After recreation, the fragment manager restores the fragment
        // that was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wifiSetupManager.releaseResources();
    }

    /**
     * Uses the repository's getPassword value as the serial to connect with. When it is empty,
     * fetchDevicesToInstall stores the first device's short serial and calls back here. Success
     * and failure each swap in a result fragment.
     */
    public final void connectToSelectedDevice() {
        String deviceSerial = selectedWifiDeviceRepository.getPassword();
        if (!deviceSerial.isEmpty()) {
            wifiSetupManager.connectToDeviceWithLocationCheck(
                    deviceSerial,
                    this::onConnectSuccess,
                    this::onConnectFailure
            );
        } else {
            fetchDevicesToInstall();
        }
    }

    /**
     * Walks installation info, installation, then devices. It returns null at the first missing
     * step or on an empty list, and otherwise always the first device.
     */
    public final DeviceEntity findFirstInstallationDevice() {
        InstallationInfo info = InstallationProcessController.getInstance().getInstallationInfo();
        if (info == null) {
            return null;
        }

        Installation installation = info.getInstallation();
        if (installation == null) {
            return null;
        }

        List<DeviceEntity> devices = installation.getDevices();
        if (devices == null || devices.isEmpty()) {
            return null;
        }

        return devices.get(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        //noinspection ConstantConditions
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // While a result fragment is showing, onResume does nothing. Coming back from another
        // screen then keeps the failed or success state instead of reconnecting.
        if (currentFragment instanceof ConnectionFailedFragment || currentFragment instanceof ConnectionSuccessfulFragment) {
            return;
        }

        // Otherwise it resets to the connecting placeholder. commitAllowingStateLoss lets this run
        // even if instance state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new PlaceholderFragment())
                .commitAllowingStateLoss();

        final TextView titleBarTextview = findViewById(R.id.title_bar_textview);
        titleBarTextview.setText(getString(R.string.installation_sacc_connectWifi_wifiSetup_title));

        // The connection starts only once location settings are enabled. If they stay disabled,
        // the activity finishes.
        wifiSetupManager.checkLocationSettings(new OnLocationSettingsChecked() {
            @Override
            public void onSettingsEnabled() {
                startSelectedDeviceConnection();
            }

            @Override
            public void onSettingsDisabled() {
                ConnectToDeviceActivity.this.finish();
            }
        });
    }

    /**
     * Nothing happens while the placeholder is showing. The failed fragment leads to a fresh
     * connection attempt, and the success fragment leads to network selection.
     */
    @Override
    public void proceedClick(final View v) {
        //noinspection ConstantConditions
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (currentFragment instanceof ConnectionFailedFragment) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new PlaceholderFragment())
                    .commit();

            connectToSelectedDevice();
        } else if (currentFragment instanceof ConnectionSuccessfulFragment) {
            final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final String ssid = NetworkUtilKt.getSsid(wifiManager);
            // Proceeds only if Wi-Fi is on and the phone's current SSID is one the repository has
            // saved. Otherwise a warning dialog appears, and its confirm reaches onConfirm.
            if (wifiManager.isWifiEnabled() && selectedWifiDeviceRepository.isSsidSaved(ssid)) {
                // WR02 lists networks through the manager after a second location check. Every
                // other type goes through the device API, including a null deviceType, since null
                // never equals WR02.
                if (deviceType == DeviceTypeEnum.WR02) {
                    wifiSetupManager.checkLocationSettings(new OnLocationSettingsChecked() {
                        @Override
                        public void onSettingsEnabled() {
                            startWr02Setup(ssid);
                        }

                        @Override
                        public void onSettingsDisabled() {
                            ConnectToDeviceActivity.this.finish();
                        }
                    });
                } else {
                    waitForWifiAvailability();
                }
            } else {
                AlertDialogs.showWarningDialog(
                        getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_title),
                        getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_notConnectedToTadoWifiError, selectedWifiDeviceRepository.getFormattedSsid(true)),
                        getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_retryButton),
                        this,
                        this
                );
            }
        }
    }

    /**
     * Called from the manager's result callbacks. commitAllowingStateLoss lets the swap happen
     * even after state was saved.
     */
    public final void showConnectionFailedFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ConnectionFailedFragment())
                .commitAllowingStateLoss();
    }

    public final void showConnectionSuccessfulFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ConnectionSuccessfulFragment())
                .commitAllowingStateLoss();
    }

    public final void waitForWifiAvailability() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback instance is not kept in a field. loadWifiList is the action handed to it.
        new WifiAvailabilityNetworkCallback(connectivityManager, () -> loadWifiList());
    }

    /**
     * Requests the Wi-Fi list on the io scheduler and delivers the result on the main thread. The
     * subscription goes into disposables, and the method returns Unit.INSTANCE for the Kotlin
     * caller.
     */
    public final Unit loadWifiList() {
        disposables.add(
                wr01ApiService.getWifiList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onWifiListLoaded,
                                this::onWifiListError
                        )
        );
        return Unit.INSTANCE;
    }

    public final void onWifiListLoaded(WifiListResponseEntity entity) {
        // Converts the response to the device Wi-Fi list before opening network selection.
        openSelectWifiNetwork(entity.toDeviceWifiList().getWifis());
    }

    /**
     * Retry in this dialog waits for Wi-Fi again, rather than going through onConfirm and
     * onResume.
     */
    public final void onWifiListError(Throwable throwable) {
        AlertDialogs.showWarningDialog(
                getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_title),
                getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_saccWifiConnectionError),
                getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_retryButton),
                this,
                () -> waitForWifiAvailability()
        );
    }

    private void startWr02Setup(String ssid) {
        // ssid is the saved device network the phone is on, already checked in proceedClick.
        fetchWifiNetworks(ssid);
    }

    public final void fetchWifiNetworks(String ssid) {
        // The loading show and hide callbacks are the runOnUiThread wrappers, so they can be
        // invoked from any thread.
        wifiSetupManager.loadWifiDeviceList(
                ssid,
                this::onWifiNetworksFound,
                this::showLoadingOnUiThread,
                this::hideLoadingOnUiThread
        );
    }

    public final void fetchDevicesToInstall() {
        // Requests this installation's devices for the user's home. Errors are mapped by
        // InstallationErrorsMapper and retried through the inherited errorHandler. doOnEvent hides
        // loading on both success and error, before the subscriber callback runs.
        showLoadingView();
        final int installationId = InstallationProcessController.getInstance().getInstallationId();
        final Single<List<DeviceEntity>> deviceEntityListSingle = AsyncRetryErrorHandlerKt.retrySingle(
                ErrorsMapperKt.mapErrors(
                        installationApiService.getInstallationDevices(UserConfig.getHomeId(), installationId),
                        InstallationErrorsMapper.INSTANCE
                ),
                errorHandler
        );
        disposables.add(
                deviceEntityListSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEvent((devices, error) -> hideLoadingView())
                        .subscribe(
                                this::onDevicesToInstallLoaded,
                                this::onDevicesToInstallError
                        )
        );
    }

    public final Unit showLoadingOnUiThread() {
        // Posts the view change and returns at once, before it has happened. It returns null where
        // Unit is declared.
        runOnUiThread(this::showLoadingView);
        return null;
    }

    public final Unit hideLoadingOnUiThread() {
        runOnUiThread(this::hideLoadingView);
        return null;
    }

    public final void onDevicesToInstallLoaded(List<DeviceEntity> deviceEntities) {
        // An empty list does nothing, so the placeholder stays with loading already hidden. A
        // non-empty short serial from the first device is stored and the connection is retried. An
        // empty serial shows a retry dialog handled by onConfirm.
        if (!deviceEntities.isEmpty()) {
            final DeviceEntity device = deviceEntities.get(0);
            if (!device.getShortSerialNo().isEmpty()) {
                selectedWifiDeviceRepository.setPassword(device.getShortSerialNo());
                connectToSelectedDevice();
            } else {
                AlertDialogs.showWarningDialog(
                        getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_title),
                        getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_saccWifiConnectionError),
                        getString(R.string.installation_sacc_connectWifi_wifiSetup_errors_retryButton),
                        this,
                        this
                );
            }
        }
    }

    public final void onDevicesToInstallError(Throwable throwable) {
        // Mapped installation errors go to handleIllegalInstallationState with this activity. Any
        // other error is only logged under the request name.
        if (throwable instanceof InstallationMappedException) {
            HandleInstallationOnErrorKt.handleIllegalInstallationState(ConnectToDeviceActivity.this, (InstallationMappedException) throwable);
        } else {
            RequestErrorLogger.INSTANCE.logRequestError("InstallationApiService.getInstallationDevices", ConnectToDeviceActivity.class.getName(), throwable);
        }
    }

    /**
     * Both connection callbacks only swap the fragment, and the failure exception is not used.
     */
    public final Unit onConnectSuccess() {
        showConnectionSuccessfulFragment();
        return null;
    }

    public final Unit onConnectFailure(Exception e) {
        showConnectionFailedFragment();
        return null;
    }

    public final Unit onWifiNetworksFound(ArrayList<Wifi> wifiList) {
        openSelectWifiNetwork(wifiList);
        return null;
    }

    /**
     * Reruns the onResume flow. From the SSID warning shown on the success fragment, onResume
     * returns at once, so the screen stays as it was and the user can tap proceed again.
     */
    @Override
    public void onConfirm() {
        onResume();
    }

    public final void openSelectWifiNetwork(final ArrayList<Wifi> wifiList) {
        // Passes deviceType and shortSerialNo as resolved in onCreate, either of which may be
        // null.
        InstallationProcessController.startNextIntent(
                this,
                SelectWifiNetworkActivity.createIntent(this, wifiList, deviceType, shortSerialNo),
                false);
    }

    private void startSelectedDeviceConnection() {
        connectToSelectedDevice();
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * The connecting state. proceedClick ignores taps while this fragment is showing.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View rootView = inflater.inflate(R.layout.fragment_connect_to_device, container, false);
            final TextView titleTemplate = rootView.findViewById(R.id.title_template_textview);
            final TextView connectToTextView = rootView.findViewById(R.id.connect_to_device_textview);
            titleTemplate.setText(R.string.installation_sacc_connectWifi_wifiSetup_connectingToDevice_message);
            connectToTextView.setText(R.string.installation_sacc_connectWifi_wifiSetup_connectingToDevice_description);
            final ImageView overlayImageView = rootView.findViewById(R.id.center_image_overlay);
            overlayImageView.setImageResource(R.drawable.ac_setup_device_hi);
            overlayImageView.setVisibility(View.VISIBLE);
            return rootView;
        }
    }

    public static class ConnectionFailedFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View rootView = inflater.inflate(R.layout.fragment_connect_to_device_failed, container, false);
            final TextView titleTemplate = rootView.findViewById(R.id.title_template_textview);
            final TextView connectToTextView = rootView.findViewById(R.id.connect_to_device_textview);
            final Button proceedButton = rootView.findViewById(R.id.proceed_button);
            titleTemplate.setText(R.string.installation_sacc_connectWifi_wifiSetup_deviceNotFound_message);

            // The SSID is read from the repository inside the fragment, because this static nested
            // class cannot reach the activity's field.
            final SelectedWifiDeviceRepository selectedWifiDeviceRepository = KoinJavaComponent.get(SelectedWifiDeviceRepository.class);
            final String deviceSSID = selectedWifiDeviceRepository.getSsid();
            connectToTextView.setText(getString(R.string.installation_sacc_connectWifi_wifiSetup_deviceNotFound_description, deviceSSID));

            proceedButton.setText(getString(R.string.installation_sacc_connectWifi_wifiSetup_deviceNotFound_confirmButton));
            return rootView;
        }
    }

    public static class ConnectionSuccessfulFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View rootView = inflater.inflate(R.layout.fragment_connect_to_device_successful, container, false);
            final TextView titleTemplate = rootView.findViewById(R.id.title_template_textview);
            final Button proceedButton = rootView.findViewById(R.id.proceed_button);
            titleTemplate.setText(R.string.installation_sacc_connectWifi_wifiSetup_connectedToDevice_message);
            proceedButton.setText(R.string.installation_sacc_connectWifi_wifiSetup_connectedToDevice_confirmButton);
            final ImageView overlayImageView = rootView.findViewById(R.id.center_image_overlay);
            overlayImageView.setImageResource(R.drawable.ac_setup_device_ap_connected);
            overlayImageView.setVisibility(View.VISIBLE);
            return rootView;
        }
    }

    /**
     * Public, with a single View parameter, the shape that layout onClick handlers need. It opens
     * the troubleshooting URL stored in string resources.
     */
    public void troubleshoot(View v) {
        final String url = getString(R.string.installation_sacc_connectWifi_wifiSetup_deviceNotFound_troubleshootingURL);
        ContextExtensionsKt.openUrl(this, url);
    }
}
