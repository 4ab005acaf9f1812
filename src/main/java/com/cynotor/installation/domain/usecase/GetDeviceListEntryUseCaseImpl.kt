/*
 * Looks up one device by serial number in the selected home's device list and decides whether it
 * may be offered for migration. execute reads the home id from Session, fetches the list through
 * DevicesApiService and maps it with createDeviceDetailEntry. With no home selected, it returns an
 * error Single without calling the API.
 */
package com.cynotor.installation.domain.usecase

import com.cynotor.android.installation.devicelist.model.DeviceDetailEntry
import com.cynotor.android.rest.model.DeviceList
import com.cynotor.common.data.api.service.DevicesApiService
import com.cynotor.common.data.model.device.DeviceTypeEnum
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.repository.Session
import io.reactivex.Single

class GetDeviceListEntryUseCaseImpl(
    private val api: DevicesApiService,
    private val session: Session,
) : GetDeviceListEntryUseCase {

    override fun execute(serialNo: String): Single<DeviceDetailEntry> {

        return session.getSelectedHomeId()?.let { homeId ->
            api.getDeviceList(homeId = homeId)
                .map { deviceListEntry -> createDeviceDetailEntry(serialNo, deviceListEntry) }
        } ?: Single.error(NoHomeSelectedException())
    }

    private fun createDeviceDetailEntry(
        serialNumberToFilter: String,
        deviceListEntry: DeviceList,
    ): DeviceDetailEntry {

        // Null when no entry has this serial; the result then still carries the null entry and
        // migration is false.
        val deviceFound = deviceListEntry.entries
            .firstOrNull { it.device.serialNo == serialNumberToFilter }

        // A gateway with a null connection state counts as connected, so only an explicit false
        // marks it offline.
        val offlineGateway = deviceListEntry.entries
            .firstOrNull { it.device.deviceType.isGatewayType() && !(it.device.connectionState?.value ?: true) }

        val isOnline: Boolean = (offlineGateway == null)

        // False when no device matched, or when it is a wall router, a gateway or flagged
        // isVa04OrRu04; the returned entry also requires that no listed gateway be offline.
        val isAvailableForMigration =
            deviceFound?.device?.deviceType?.let { !it.isWallRouterType() && !deviceFound.device.deviceType.isGatewayType() && !deviceFound.device.isVa04OrRu04 } ?: false

        return DeviceDetailEntry(
            deviceListEntry = deviceFound,
            isAvailableForMigration = isAvailableForMigration && isOnline,
        )
    }

    private fun DeviceTypeEnum.isGatewayType(): Boolean {
        return (this == DeviceTypeEnum.IB01 || this == DeviceTypeEnum.GW01 || this == DeviceTypeEnum.GW02 || this == DeviceTypeEnum.GW03)
    }

    private fun DeviceTypeEnum.isWallRouterType(): Boolean {
        return (this == DeviceTypeEnum.WR01 || this == DeviceTypeEnum.WR02)
    }
}
