// Stand-in for the Matter SDK's chip.devicecontroller.ControllerParams (the SDK is served by no
// registry): the builder members the app calls, holding the values for the controller.
package chip.devicecontroller;

public final class ControllerParams {
    private final int udpListenPort;
    private final int controllerVendorId;

    private ControllerParams(Builder builder) {
        this.udpListenPort = builder.udpListenPort;
        this.controllerVendorId = builder.controllerVendorId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getUdpListenPort() {
        return udpListenPort;
    }

    public int getControllerVendorId() {
        return controllerVendorId;
    }

    public static final class Builder {
        private int udpListenPort;
        private int controllerVendorId;

        public Builder setUdpListenPort(int udpListenPort) {
            if (udpListenPort < 0) {
                throw new IllegalArgumentException("udpListenPort must be >= 0");
            }
            this.udpListenPort = udpListenPort;
            return this;
        }

        public Builder setControllerVendorId(int controllerVendorId) {
            this.controllerVendorId = controllerVendorId;
            return this;
        }

        public ControllerParams build() {
            return new ControllerParams(this);
        }
    }
}
