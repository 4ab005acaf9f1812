/*
 * A LifecycleViewModel that passes every DeviceInstallationViewModel member through to the
 * injected instance by Kotlin delegation.
 */
package com.cynotor.home.settings.ui.viewmodel

import com.cynotor.common.ui.viewmodel.LifecycleViewModel

class RoomsAndDevicesWebViewModel(
    deviceInstallationViewModel: DeviceInstallationViewModel
) : LifecycleViewModel(), DeviceInstallationViewModel by deviceInstallationViewModel
