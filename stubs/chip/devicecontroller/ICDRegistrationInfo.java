// Stand-in for the Matter SDK's chip.devicecontroller.ICDRegistrationInfo (not served by any
// registry): the builder the app calls when a device asks for ICD registration data.
package chip.devicecontroller;

public final class ICDRegistrationInfo {
    private final Long checkInNodeId;

    private ICDRegistrationInfo(Long checkInNodeId) {
        this.checkInNodeId = checkInNodeId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Long getCheckInNodeId() {
        return checkInNodeId;
    }

    public static final class Builder {
        private Long checkInNodeId;

        public Builder setCheckInNodeId(long checkInNodeId) {
            this.checkInNodeId = checkInNodeId;
            return this;
        }

        public ICDRegistrationInfo build() {
            return new ICDRegistrationInfo(checkInNodeId);
        }
    }
}
