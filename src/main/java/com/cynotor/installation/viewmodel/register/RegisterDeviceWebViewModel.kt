/*
 * Exposes every DeviceInstallationViewModel member by delegating to the injected instance, while
 * inheriting LifecycleViewModel as its base class.
 */
package com.cynotor.installation.viewmodel.register

import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.home.settings.ui.viewmodel.DeviceInstallationViewModel

class RegisterDeviceWebViewModel(
    deviceInstallationViewModel: DeviceInstallationViewModel
) : LifecycleViewModel(), DeviceInstallationViewModel by deviceInstallationViewModel
