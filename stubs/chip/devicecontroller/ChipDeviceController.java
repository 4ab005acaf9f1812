// Stand-in for the Matter SDK's chip.devicecontroller.ChipDeviceController, which no registry
// serves (the SDK ships a native stack). It keeps the controller's state (listener, trust store,
// open/closed) and answers every operation that needs a Matter device with a clear failure through
// the listener or callback the caller gave: no Matter device can be reached from this build.
package chip.devicecontroller;

import android.bluetooth.BluetoothGatt;

public class ChipDeviceController {
    private final ControllerParams params;
    private CompletionListener completionListener;
    private AttestationTrustStoreDelegate attestationTrustStoreDelegate;
    private boolean closed;

    public ChipDeviceController(ControllerParams params) {
        if (params == null) {
            throw new NullPointerException("params cannot be null");
        }
        this.params = params;
    }

    /** The SDK loads its native library here; the stand-in has none to load. */
    public static void loadJni() {
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void setAttestationTrustStoreDelegate(AttestationTrustStoreDelegate delegate) {
        this.attestationTrustStoreDelegate = delegate;
    }

    public int getControllerVendorId() {
        return params.getControllerVendorId();
    }

    public void pairDevice(BluetoothGatt bleServer, int connId, long deviceId, long setupPincode, CommissionParameters params) {
        reportError(unreachable("BLE connection " + connId + " for node " + deviceId));
    }

    public void establishPaseConnection(long deviceId, String address, int port, long setupPincode) {
        reportError(unreachable(address + ":" + port + " for node " + deviceId));
    }

    public void commissionDevice(long deviceId, NetworkCredentials networkCredentials) {
        reportError(unreachable("node " + deviceId + " (no PASE session)"));
    }

    public void getConnectedDevicePointer(long nodeId, GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback callback) {
        callback.onConnectionFailure(nodeId, unreachable("node " + nodeId));
    }

    public void openPairingWindowWithPINCallback(long devicePtr, int duration, long iteration, int discriminator, Long setupPinCode, OpenCommissioningCallback callback) {
        checkOpen();
        callback.onError(STATUS_NOT_CONNECTED, devicePtr);
    }

    /** The stand-in controller holds a single fabric, which takes the first fabric index. */
    public int getFabricIndex() {
        checkOpen();
        return 1;
    }

    /** No subscription can be established without a device, so there is none to shut down. */
    public void shutdownSubscriptions(int fabricIndex, long peerNodeId, long subscriptionId) {
        checkOpen();
    }

    public void updateCommissioningICDRegistrationInfo(ICDRegistrationInfo icdRegistrationInfo) {
        checkOpen();
    }

    public void onCloseBleComplete(int connId) {
        if (completionListener != null) {
            completionListener.onCloseBleComplete();
        }
    }

    public void onNotifyChipConnectionClosed(int connId) {
        if (completionListener != null) {
            completionListener.onNotifyChipConnectionClosed();
        }
    }

    public void close() {
        closed = true;
        completionListener = null;
        attestationTrustStoreDelegate = null;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("ChipDeviceController is closed");
        }
    }

    private ChipDeviceControllerException unreachable(String target) {
        checkOpen();
        return new ChipDeviceControllerException(
                "No Matter device reachable at " + target + ": this build's Matter controller is a stand-in without the SDK's native stack");
    }

    private void reportError(Throwable error) {
        if (completionListener == null) {
            throw new IllegalStateException("No CompletionListener set", error);
        }
        completionListener.onError(error);
    }

    /** Status the stand-in passes to OpenCommissioningCallback.onError: the device is not connected. */
    public static final int STATUS_NOT_CONNECTED = 3;

    public interface CompletionListener {
        void onConnectDeviceComplete();

        void onStatusUpdate(int status);

        void onPairingComplete(long errorCode);

        void onPairingDeleted(long errorCode);

        void onNotifyChipConnectionClosed();

        void onCloseBleComplete();

        void onCommissioningComplete(long nodeId, long errorCode);

        void onCommissioningStatusUpdate(long nodeId, String stage, long errorCode);

        void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);

        void onOpCSRGenerationComplete(byte[] csr);

        void onError(Throwable error);

        void onICDRegistrationInfoRequired();

        void onICDRegistrationComplete(long errorCode, ICDDeviceInfo icdDeviceInfo);
    }
}
