// Stand-in for play-services-home's CommissioningClient (no registry serves play-services-home):
// the calls the app makes to Google's Matter commissioning service. It is an optional module API,
// as ModuleInstall takes it.
package com.google.android.gms.home.matter.commissioning;

import android.content.IntentSender;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;

public interface CommissioningClient extends OptionalModuleApi {
    Task<IntentSender> commissionDevice(CommissioningRequest request);

    Task<IntentSender> shareDevice(ShareDeviceRequest request);

    Task<Void> suppressHalfSheetNotification();
}
