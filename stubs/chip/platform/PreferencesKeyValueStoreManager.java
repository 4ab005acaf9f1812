// Stand-in for the Matter SDK's chip.platform.PreferencesKeyValueStoreManager (the SDK is served by no registry): the
// members the app calls to set up the platform, keeping what it is given.
package chip.platform;

import android.content.Context;

public final class PreferencesKeyValueStoreManager {
    private final Context context;

    public PreferencesKeyValueStoreManager(Context context) {
        this.context = context;
    }
}
