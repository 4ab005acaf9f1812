// Stand-in for the Matter SDK's chip.platform.NsdManagerServiceBrowser (the SDK is served by no registry): the
// members the app calls to set up the platform, keeping what it is given.
package chip.platform;

import android.content.Context;

public final class NsdManagerServiceBrowser {
    private final Context context;

    public NsdManagerServiceBrowser(Context context) {
        this.context = context;
    }
}
