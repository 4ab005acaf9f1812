// Stand-in for the Matter SDK's chip.devicecontroller.ChipClusters (not served by any registry):
// the two clusters and callbacks the app calls. A cluster talks to a connected device; the
// stand-in controller never connects one, so each read, subscribe or command reports that error.
package chip.devicecontroller;

public final class ChipClusters {
    private ChipClusters() {
    }

    public interface IntegerAttributeCallback {
        void onSuccess(int value);

        void onError(Exception error);

        default void onSubscriptionEstablished(long subscriptionId) {
        }
    }

    public interface DefaultClusterCallback {
        void onSuccess();

        void onError(Exception error);
    }

    public abstract static class BaseChipCluster {
        protected final long devicePtr;
        protected final int endpointId;

        protected BaseChipCluster(long devicePtr, int endpointId) {
            this.devicePtr = devicePtr;
            this.endpointId = endpointId;
        }

        protected Exception notConnected() {
            return new ChipDeviceControllerException(
                    "No connected Matter device for pointer " + devicePtr + " (endpoint " + endpointId + ")");
        }
    }

    public static class OperationalCredentialsCluster extends BaseChipCluster {
        public OperationalCredentialsCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void subscribeCommissionedFabricsAttribute(IntegerAttributeCallback callback, int minInterval, int maxInterval) {
            callback.onError(notConnected());
        }
    }

    public static class AdministratorCommissioningCluster extends BaseChipCluster {
        public AdministratorCommissioningCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void readWindowStatusAttribute(IntegerAttributeCallback callback) {
            callback.onError(notConnected());
        }

        public void revokeCommissioning(DefaultClusterCallback callback, int timedInvokeTimeoutMs) {
            callback.onError(notConnected());
        }
    }
}
