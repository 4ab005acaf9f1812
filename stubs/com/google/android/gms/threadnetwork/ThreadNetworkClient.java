// Stand-in for play-services-threadnetwork's ThreadNetworkClient (no registry serves that
// artifact): the calls the app makes to the phone's Thread network credential store.
package com.google.android.gms.threadnetwork;

import com.google.android.gms.tasks.Task;
import java.util.List;

public interface ThreadNetworkClient {
    Task<IntentSenderResult> getPreferredCredentials();

    Task<List<ThreadNetworkCredentials>> getAllCredentials();
}
