// Stand-in for play-services-threadnetwork's IntentSenderResult (no registry serves that artifact):
// the answer of a client call that may need the user's consent through a system dialog.
package com.google.android.gms.threadnetwork;

import android.content.IntentSender;

public final class IntentSenderResult {
    private final IntentSender intentSender;

    public IntentSenderResult(IntentSender intentSender) {
        this.intentSender = intentSender;
    }

    /** The dialog to launch, or null when there is nothing to ask the user for. */
    public IntentSender getIntentSender() {
        return intentSender;
    }
}
