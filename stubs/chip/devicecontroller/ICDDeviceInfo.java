// Stand-in for the Matter SDK's chip.devicecontroller.ICDDeviceInfo (not served by any registry):
// the type the commissioning callbacks pass; the app only prints it.
package chip.devicecontroller;

public final class ICDDeviceInfo {
    private final long icdNodeId;

    public ICDDeviceInfo(long icdNodeId) {
        this.icdNodeId = icdNodeId;
    }

    public long getIcdNodeId() {
        return icdNodeId;
    }

    @Override
    public String toString() {
        return "ICDDeviceInfo{icdNodeId=" + icdNodeId + "}";
    }
}
