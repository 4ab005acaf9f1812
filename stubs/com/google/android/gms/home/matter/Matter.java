// Stand-in for play-services-home's com.google.android.gms.home.matter.Matter (no registry serves
// play-services-home). The host, Google's Matter commissioning service in Play services, is not
// part of this build: the stand-in client answers commissioning and sharing with a clear
// API_NOT_CONNECTED failure, and has no half-sheet notification to suppress.
package com.google.android.gms.home.matter;

import android.content.Context;
import android.content.IntentSender;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.matter.commissioning.CommissioningClient;
import com.google.android.gms.home.matter.commissioning.CommissioningRequest;
import com.google.android.gms.home.matter.commissioning.ShareDeviceRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Matter {
    private Matter() {
    }

    public static CommissioningClient getCommissioningClient(Context context) {
        return new CommissioningClient() {
            @Override
            public Task<IntentSender> commissionDevice(CommissioningRequest request) {
                return Tasks.forException(notConnected("commission a Matter device"));
            }

            @Override
            public Task<IntentSender> shareDevice(ShareDeviceRequest request) {
                return Tasks.forException(notConnected("share a Matter device"));
            }

            @Override
            public Task<Void> suppressHalfSheetNotification() {
                return Tasks.forResult(null);
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }
        };
    }

    private static ApiException notConnected(String action) {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google Play services' Matter commissioning service is not available to " + action));
    }
}
