package com.cynotor.android.installation.connectwifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.cynotor.R;
import com.cynotor.android.adapters.WifiListAdapter;
import com.cynotor.android.entities.Wifi;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallStatusPollingController;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.common.data.model.device.DeviceTypeEnum;
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository;
import com.cynotor.databinding.FragmentSelectWifiNetworkBinding;
import com.cynotor.installation.domain.WifiDeviceSetupManager;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The home Wi-Fi the device should join: the user picks one of the networks found and types its
 * password. WR01 gets the credentials through its access point's profile form, other devices
 * through Wi-Fi provisioning. Once they are applied the installation is polled until the server
 * moves it on; with no installation in progress the screen closes.
 */
public class SelectWifiNetworkActivity extends ACInstallationBaseActivity {

    private static final String EXTRA_WIFI_LIST = "wifi_list";
    private static final String EXTRA_DEVICE_TYPE = "device_type";
    private static final String EXTRA_SERIAL_NO = "serial_no";

    private final SelectedWifiDeviceRepository selectedWifiDeviceRepository = KoinJavaComponent.get(SelectedWifiDeviceRepository.class);
    private FragmentSelectWifiNetworkBinding binding;
    private WifiDeviceSetupManager wifiSetupManager;

    public static Intent createIntent(Context context, ArrayList<Wifi> wifiList, @Nullable DeviceTypeEnum deviceType, @Nullable String shortSerialNo) {
        return new Intent(context, SelectWifiNetworkActivity.class)
                .putExtra(EXTRA_WIFI_LIST, wifiList)
                .putExtra(EXTRA_DEVICE_TYPE, deviceType)
                .putExtra(EXTRA_SERIAL_NO, shortSerialNo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSelectWifiNetworkBinding.bind(getLayoutInflater().inflate(R.layout.fragment_select_wifi_network, null));
        setContentView(binding.getRoot());
        wifiSetupManager = new WifiDeviceSetupManager(this);

        titleBarTextview.setText(R.string.installation_sacc_connectWifi_wifiSetup_wifiCredentials_title);
        titleTemplateTextview.setText(R.string.installation_sacc_connectWifi_wifiSetup_wifiCredentials_chooseWifi_message);
        proceedButton.setText(R.string.installation_sacc_connectWifi_wifiSetup_wifiCredentials_confirmButton);
        binding.password.setHint(R.string.installation_sacc_connectWifi_wifiSetup_wifiCredentials_passwordField);
        binding.showPassword.setOnClickListener(v -> togglePasswordVisibility());

        final ArrayList<Wifi> wifiList = (ArrayList<Wifi>) getIntent().getSerializableExtra(EXTRA_WIFI_LIST);
        binding.spinner.setAdapter(new WifiListAdapter(this, R.layout.wifi_list_item, R.id.wifi_list_item_text, wifiList));
        if (wifiList.isEmpty()) {
            showNoWifiFound();
        }
    }

    @Override
    public void onDestroy() {
        InstallStatusPollingController.getInstance().stopPolling();
        wifiSetupManager.releaseResources();
        super.onDestroy();
    }

    /**
     * Sends the chosen network's credentials to the device. The serial number the device is
     * reached with is the one handed over, else the one stored for the selected device.
     */
    @Override
    public void proceedClick(View view) {
        final Wifi wifi = (Wifi) binding.spinner.getSelectedItem();
        if (wifi == null) {
            showNoWifiFound();
            return;
        }
        binding.error.setVisibility(View.GONE);
        showLoadingView();

        final String password = binding.password.getText().toString();
        final String extraSerialNo = getIntent().getStringExtra(EXTRA_SERIAL_NO);
        final String serialNo = extraSerialNo != null ? extraSerialNo : selectedWifiDeviceRepository.getPassword();
        if (getIntent().getSerializableExtra(EXTRA_DEVICE_TYPE) == DeviceTypeEnum.WR01) {
            wifiSetupManager.postWifiCredentialsToWr01(
                    wifi.getSsid(),
                    Wifi.securityTypeToInt(wifi.getSecurity()),
                    password,
                    serialNo,
                    this::onCredentialsApplied,
                    this::onConnectionLost);
        } else {
            wifiSetupManager.postWifiCredentialsViaESPProvisioning(
                    wifi.getSsid(),
                    password,
                    serialNo,
                    this::onCredentialsApplied,
                    this::onConnectionLost);
        }
    }

    /**
     * The device may report from a background thread. Applied credentials wait for the server to
     * see the device online; credentials that were not applied let the user try again.
     */
    private Unit onCredentialsApplied(Boolean applied) {
        runOnUiThread(() -> {
            if (!applied) {
                hideLoadingView();
            } else if (InstallationProcessController.getInstance().getInstallation() == null) {
                finish();
            } else {
                InstallStatusPollingController.getInstance().startPolling(this, errorHandler);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * The phone lost the device's access point: back to the connect step.
     */
    private Unit onConnectionLost(Exception e) {
        runOnUiThread(() -> {
            hideLoadingView();
            finish();
        });
        return Unit.INSTANCE;
    }

    private void showNoWifiFound() {
        binding.error.setText(R.string.installation_sacc_connectWifi_wifiSetup_wifiCredentials_chooseWifi_errors_noWifiFoundError);
        binding.error.setVisibility(View.VISIBLE);
    }

    private void togglePasswordVisibility() {
        final boolean hidden = binding.password.getTransformationMethod() instanceof PasswordTransformationMethod;
        binding.password.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
        binding.password.setSelection(binding.password.length());
    }
}
