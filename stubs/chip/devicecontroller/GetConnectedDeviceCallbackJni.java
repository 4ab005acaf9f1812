// Stand-in for the Matter SDK's chip.devicecontroller.GetConnectedDeviceCallbackJni (not served by
// any registry): the callback of ChipDeviceController.getConnectedDevicePointer.
package chip.devicecontroller;

public final class GetConnectedDeviceCallbackJni {
    public interface GetConnectedDeviceCallback {
        void onDeviceConnected(long devicePointer);

        void onConnectionFailure(long nodeId, Exception error);
    }
}
