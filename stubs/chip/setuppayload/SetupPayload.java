// Stand-in for the Matter SDK's chip.setuppayload.SetupPayload (not served by any registry): the
// fields of a Matter onboarding payload, filled by SetupPayloadParser from the code it parses.
package chip.setuppayload;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SetupPayload {
    public int version;
    public int vendorId;
    public int productId;
    public int commissioningFlow;
    public Set<DiscoveryCapability> discoveryCapabilities = new HashSet<>();
    public int discriminator;
    public boolean hasShortDiscriminator;
    public long setupPinCode;
    public Map<Integer, OptionalQRCodeInfo> optionalQRCodeInfo = new HashMap<>();

    public int getVersion() {
        return version;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public int getDiscriminator() {
        return discriminator;
    }

    public boolean getHasShortDiscriminator() {
        return hasShortDiscriminator;
    }

    public long getSetupPinCode() {
        return setupPinCode;
    }

    public Set<DiscoveryCapability> getDiscoveryCapabilities() {
        return discoveryCapabilities;
    }

    @Override
    public String toString() {
        return "SetupPayload{version=" + version + ", vendorId=" + vendorId + ", productId=" + productId
                + ", commissioningFlow=" + commissioningFlow + ", discoveryCapabilities=" + discoveryCapabilities
                + ", discriminator=" + discriminator + ", hasShortDiscriminator=" + hasShortDiscriminator + "}";
    }
}
