// Stand-in for the Matter SDK's chip.devicecontroller.CommissionParameters (not served by any
// registry): the builder the app calls, carrying the network credentials to the controller.
package chip.devicecontroller;

public final class CommissionParameters {
    private final NetworkCredentials networkCredentials;

    private CommissionParameters(NetworkCredentials networkCredentials) {
        this.networkCredentials = networkCredentials;
    }

    public NetworkCredentials getNetworkCredentials() {
        return networkCredentials;
    }

    public static final class Builder {
        private NetworkCredentials networkCredentials;

        public Builder setNetworkCredentials(NetworkCredentials networkCredentials) {
            this.networkCredentials = networkCredentials;
            return this;
        }

        public CommissionParameters build() {
            return new CommissionParameters(networkCredentials);
        }
    }
}
