// Stand-in for the Matter SDK's chip.platform.AndroidChipPlatform (the SDK is served by no registry): the
// members the app calls to set up the platform, keeping what it is given.
package chip.platform;

/**
 * Holds the platform managers and does nothing with them, whereas the SDK's constructor passes
 * them to the native Matter stack and initializes that stack.
 */
public final class AndroidChipPlatform {
    private final BleManager bleManager;
    private final AndroidNfcCommissioningManager nfcCommissioningManager;
    private final PreferencesKeyValueStoreManager keyValueStoreManager;
    private final PreferencesConfigurationManager configurationManager;
    private final NsdManagerServiceResolver serviceResolver;
    private final NsdManagerServiceBrowser serviceBrowser;
    private final ChipMdnsCallbackImpl mdnsCallback;
    private final DiagnosticDataProviderImpl diagnosticDataProvider;

    public AndroidChipPlatform(BleManager bleManager, AndroidNfcCommissioningManager nfcCommissioningManager,
            PreferencesKeyValueStoreManager keyValueStoreManager, PreferencesConfigurationManager configurationManager,
            NsdManagerServiceResolver serviceResolver, NsdManagerServiceBrowser serviceBrowser,
            ChipMdnsCallbackImpl mdnsCallback, DiagnosticDataProviderImpl diagnosticDataProvider) {
        this.bleManager = bleManager;
        this.nfcCommissioningManager = nfcCommissioningManager;
        this.keyValueStoreManager = keyValueStoreManager;
        this.configurationManager = configurationManager;
        this.serviceResolver = serviceResolver;
        this.serviceBrowser = serviceBrowser;
        this.mdnsCallback = mdnsCallback;
        this.diagnosticDataProvider = diagnosticDataProvider;
    }

    public BleManager getBleManager() {
        return bleManager;
    }
}
