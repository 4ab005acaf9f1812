// Stand-in for play-services-threadnetwork's ThreadNetwork entry point (no registry serves that
// artifact). The host here is Google Play services' Thread credential store, which this build has
// not: the stand-in client answers from an empty store, so there are no preferred credentials
// (no consent dialog to show) and no stored credentials.
package com.google.android.gms.threadnetwork;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.List;

public final class ThreadNetwork {
    private ThreadNetwork() {
    }

    public static ThreadNetworkClient getClient(Context context) {
        return new ThreadNetworkClient() {
            @Override
            public Task<IntentSenderResult> getPreferredCredentials() {
                return Tasks.forResult(new IntentSenderResult(null));
            }

            @Override
            public Task<List<ThreadNetworkCredentials>> getAllCredentials() {
                return Tasks.forResult(Collections.<ThreadNetworkCredentials>emptyList());
            }
        };
    }
}
