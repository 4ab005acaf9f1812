// Stand-in for the Matter SDK's chip.platform.ChipMdnsCallbackImpl (the SDK is served by no registry): the
// members the app calls to set up the platform, keeping what it is given.
package chip.platform;

public final class ChipMdnsCallbackImpl {
    public ChipMdnsCallbackImpl() {
    }
}
