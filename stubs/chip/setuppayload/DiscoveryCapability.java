// Stand-in for the Matter SDK's chip.setuppayload.DiscoveryCapability (not served by any registry):
// the discovery bits of a Matter onboarding payload.
package chip.setuppayload;

public enum DiscoveryCapability {
    SOFT_AP,
    BLE,
    ON_NETWORK
}
