// Stand-in for play-services-home's CommissioningService (no registry serves play-services-home):
// the helper an app's commissioning service builds to talk to Google's commissioning flow. Google
// Play services (the host) binds to asBinder() and calls the callback; the completion the app
// sends is kept and acknowledged.
package com.google.android.gms.home.matter.commissioning;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CommissioningService {
    private final Context context;
    private final Callback callback;
    private final Binder binder = new Binder();
    private CommissioningCompleteMetadata completeMetadata;

    private CommissioningService(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public IBinder asBinder() {
        return binder;
    }

    public Callback getCallback() {
        return callback;
    }

    public Task<Void> sendCommissioningComplete(CommissioningCompleteMetadata metadata) {
        if (completeMetadata != null) {
            return Tasks.forException(new IllegalStateException("Commissioning already completed"));
        }
        completeMetadata = metadata;
        return Tasks.forResult(null);
    }

    public CommissioningCompleteMetadata getCompleteMetadata() {
        return completeMetadata;
    }

    public interface Callback {
        void onCommissioningRequested(CommissioningRequestMetadata metadata);
    }

    public static final class Builder {
        private final Context context;
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public CommissioningService build() {
            if (callback == null) {
                throw new IllegalStateException("A callback must be set");
            }
            return new CommissioningService(context, callback);
        }
    }
}
