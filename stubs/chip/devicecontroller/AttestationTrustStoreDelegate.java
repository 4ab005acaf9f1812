// Stand-in for the Matter SDK's chip.devicecontroller.AttestationTrustStoreDelegate (not served by
// any registry): gives the controller the PAA certificate for a subject key identifier.
package chip.devicecontroller;

public interface AttestationTrustStoreDelegate {
    byte[] getProductAttestationAuthorityCert(byte[] skid);
}
