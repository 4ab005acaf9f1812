// Stand-in for the Matter SDK's chip.devicecontroller.NetworkCredentials (not served by any
// registry): the Thread form the app builds, keeping the operational dataset it is given.
package chip.devicecontroller;

public final class NetworkCredentials {
    private final ThreadCredentials threadCredentials;

    private NetworkCredentials(ThreadCredentials threadCredentials) {
        this.threadCredentials = threadCredentials;
    }

    public static NetworkCredentials forThread(ThreadCredentials threadCredentials) {
        return new NetworkCredentials(threadCredentials);
    }

    public ThreadCredentials getThreadCredentials() {
        return threadCredentials;
    }

    public static final class ThreadCredentials {
        private final byte[] operationalDataset;

        public ThreadCredentials(byte[] operationalDataset) {
            this.operationalDataset = operationalDataset.clone();
        }

        public byte[] getOperationalDataset() {
            return operationalDataset.clone();
        }
    }
}
