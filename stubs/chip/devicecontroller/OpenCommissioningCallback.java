// Stand-in for the Matter SDK's chip.devicecontroller.OpenCommissioningCallback (not served by any
// registry): the callback of ChipDeviceController.openPairingWindowWithPINCallback.
package chip.devicecontroller;

public interface OpenCommissioningCallback {
    void onError(int status, long deviceId);

    void onSuccess(long deviceId, String manualPairingCode, String qrCode);
}
