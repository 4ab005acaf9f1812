/*
 * Keeps the selected home's rooms in the room repository up to date from the zones API and exposes
 * them as a stream. refreshData loads the room list, then the zone states, merges them, restores
 * the list order and saves the result. The list comes from the API with per-room capabilities when
 * the collection timestamp has expired or a refresh is forced, and from the repository otherwise.
 * Both timestamps and the ongoing-process handler are shared by every call. Room commands
 * (refresh, set or remove overlay) call the API, and refreshRoom and removeOverlay then chain
 * refreshData.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.api.model.room.state.overlay.OverlayEntity
import com.cynotor.common.data.api.model.room.state.setting.toRoomSettingModel
import com.cynotor.common.data.api.model.room.state.toRoomStateModel
import com.cynotor.common.data.api.model.room.state.toTemperatureModel
import com.cynotor.common.data.api.model.room.state.overlay.mapOverlay
import com.cynotor.common.data.api.service.ZonesApiService
import com.cynotor.common.data.handler.OngoingProcessHandler
import com.cynotor.common.data.handler.wrapWithOngoingProcess
import com.cynotor.common.data.model.room.capabilities.RoomCapabilitiesModel
import com.cynotor.common.data.model.room.capabilities.toRoomCapabilitiesModel
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.isLineX
import com.cynotor.common.domain.model.presentValues
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.model.room.toRoomModel
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayModel
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import com.cynotor.common.domain.repository.RoomRepository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.filterRooms
import com.cynotor.common.util.withTimeoutFallback
import com.cynotor.common.util.nowMillis
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.room.data.model.ACRoomSettingForMode
import com.cynotor.room.data.repository.RoomSettingsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

internal class RoomSingleHomeControllerImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val api: ZonesApiService,
    private val repository: RoomRepository,
    private val roomSettingsRepository: RoomSettingsRepository,
    private val startupProcessProfiler: StartupProcessProfiler
) : RoomController {

    /**
     * index keeps each room's position in the loaded list so the order can be restored after
     * parallel capability fetches; state is mutable because combineRoomsWithStates fills it in
     * place.
     */
    data class RoomWrapper(
        val room: RoomModel<*>,
        val capabilities: RoomCapabilitiesModel? = null,
        var state: RoomStateModel<*>? = null,
        val index: Int
    )

    private val ongoingProcessHandler = OngoingProcessHandler()

    /**
     * Zero means never loaded, and clearCache resets it to zero: now minus 0 exceeds six hours, so
     * the next refresh reloads the collection.
     */
    private val roomsCollectionTimestamp = AtomicLong()
    /**
     * Set on every successful persist, whether or not the collection was reloaded.
     */
    private val roomsStatesTimestamp = AtomicLong()

    /**
     * distinct, unlike distinctUntilChanged, lets each of true and false through at most once, so
     * later flips of isLineX back to an earlier value do not re-switch the source.
     */
    private val rooms =
        selectedHomeRepository.observeSelectedHome()
            .presentValues()
            .map { !it.isLineX }
            .distinct()
            .run {
                // Built once and shared; refresh errors inside the fallback are swallowed by
                // onErrorComplete so they never end the room stream.
                val roomsWithWatchdog = repository.observeRooms()
                    .withTimeoutFallback(15L, TimeUnit.SECONDS) {
                        refreshData().onErrorComplete()
                    }
                // When isLineX is false the watchdog stream is used, otherwise the plain
                // repository stream; switchMap drops the previous source and distinctUntilChanged
                // suppresses identical consecutive lists.
                switchMap { isPreLineX -> if (!isPreLineX) repository.observeRooms() else roomsWithWatchdog }
                    .distinctUntilChanged()
            }

    override fun observeRooms(): Observable<Optional<List<RoomModel<*>>>> = rooms

    override fun refreshData(forceUpdateRoomsCollection: Boolean): Completable {
        // With no home selected this completes without work, whereas loadRoomWrappers and
        // fetchRoomStates would fail with IllegalStateException.
        if (selectedHomeRepository.selectedHomeId == null) return Completable.complete()

        // Example: a collection loaded seven hours ago gives a gap over 21600000 ms, so the
        // collection is reloaded even if not forced.
        val updateRoomsCollection = isRoomsCollectionExpired() || forceUpdateRoomsCollection

        return loadRoomWrappers(updateRoomsCollection)
            .combineRoomsWithStates()
            .sortAndUnwrapRooms()
            .doOnSuccess {
                // Profiler traces are cleared only after a collection reload, the path that
                // started them in fetchRoomsFromApi.
                if (updateRoomsCollection) {
                    startupProcessProfiler.clearTraces()
                }
                persistRoomsAndTimestamps(it, updateRoomsCollection)
            }
            .ignoreElement()
            .wrapWithOngoingProcess(ongoingProcessHandler)
    }

    // the rooms collection is refreshed after six hours
    fun isRoomsCollectionExpired() = System.currentTimeMillis() - roomsCollectionTimestamp.get() > 21600000L

    /**
     * Both inputs are singles, so combineLatest emits once after both succeed; any room whose id
     * is missing from the state map gets a null state.
     */
    fun Single<List<RoomWrapper>>.combineRoomsWithStates(): Single<List<RoomWrapper>> {
        val roomStatesSingle = fetchRoomStates()
        val roomsObservable = toObservable()
        val roomStatesObservable = roomStatesSingle.toObservable()

        return Single.fromObservable(
            Observable.combineLatest(roomsObservable, roomStatesObservable)
            { roomWrappers: List<RoomWrapper>, roomStates: Map<Int, RoomStateModel<*>> ->
                roomWrappers.forEach { it.state = roomStates[it.room.id] }
                roomWrappers
            }
        )
    }

    /**
     * Sorting by index is needed because the capability flatMap may complete rooms out of order;
     * state and capabilities are then copied onto each room.
     */
    private fun Single<List<RoomWrapper>>.sortAndUnwrapRooms(): Single<List<RoomModel<*>>> = map { it.sortedBy { wrapper -> wrapper.index }.map { wrapper -> wrapper.room.copy(state = wrapper.state, capabilities = wrapper.capabilities) } }

    fun loadRoomWrappers(refreshRoomsCollection: Boolean): Single<List<RoomWrapper>> {
        val homeId = selectedHomeRepository.selectedHomeId
        return when {
            // Builds the message from the null value itself.
            homeId == null -> Single.error(IllegalStateException("Invalid homeId: $homeId"))
            // In the repository branch the index is the stored list order and the capabilities
            // already stored on each room are reused.
            refreshRoomsCollection -> fetchRoomsFromApi(homeId).fetchRoomsWithCapabilities()
            else -> loadRoomsFromRepository(homeId).flattenAsObservable { rooms -> rooms.mapIndexed { index, room -> RoomWrapper(room, index = index, capabilities = room.capabilities) } }.toList()
        }
    }

    /**
     * Takes the first present list and errors if the stream completes without one.
     */
    fun loadRoomsFromRepository(homeId: Int) = repository.observeRoomsForHome(homeId).presentValues().firstOrError()

    /**
     * Runs at most 6 capability requests at once on the io scheduler; with delayErrors true a
     * failed request is reported only after the others finish, which then fails the whole list.
     */
    fun Single<List<RoomModel<*>>>.fetchRoomsWithCapabilities() =
        flattenAsObservable { it.mapIndexed { index, room -> RoomWrapper(room, index = index) } }
            .flatMap(
            { indexAndRoom -> fetchRoomCapabilities(indexAndRoom.room).toObservable().subscribeOn(Schedulers.io()) },
            { indexAndRoom, capabilities -> RoomWrapper(indexAndRoom.room, capabilities, index = indexAndRoom.index) },
            true, 6
        )
            .toList()

    fun fetchRoomCapabilities(room: RoomModel<*>) =
        api.getRoomCapabilities(room.homeId, room.id).map { it.toRoomCapabilitiesModel() }

    /**
     * Starts the legacy-rooms trace and stops the home-details trace before the request; the
     * legacy trace stops only on success.
     */
    fun fetchRoomsFromApi(homeId: Int): Single<List<RoomModel<*>>> {
        startupProcessProfiler.startWaitForLegacyRoomsTrace()
        startupProcessProfiler.stopRetrieveHomeDetailsTrace()

        return api.getRooms(homeId)
            .doOnSuccess { startupProcessProfiler.stopWaitForLegacyRoomsTrace() }
            .map { list -> list.map { it.toRoomModel<RoomSettingModel>(homeId, null, null) } }
    }

    fun fetchRoomStates(): Single<Map<Int, RoomStateModel<*>>> {
        val homeId = selectedHomeRepository.selectedHomeId
        return if (homeId == null) {
            Single.error(IllegalStateException("Invalid homeId: $homeId"))
        } else {
            // A null zoneStates becomes an empty map, leaving every room state null.
            api.getZoneStates(homeId).map { it.zoneStates.orEmpty() }.map { roomStates -> roomStates.mapValues { state -> state.value.toRoomStateModel() } }
        }
    }

    /**
     * Rooms are saved before the timestamps move, so the collection timestamp advances only when
     * the API list was used.
     */
    fun persistRoomsAndTimestamps(rooms: List<RoomModel<*>>, roomsCollectionRefreshed: Boolean) {
        repository.saveRooms(rooms)

        if (roomsCollectionRefreshed) {
            roomsCollectionTimestamp.set(nowMillis())
        }
        roomsStatesTimestamp.set(nowMillis())
    }

    override fun clearCache() {
        roomsCollectionTimestamp.set(0)
    }

    /**
     * Without a home the error terminates the chain, so the chained refreshData never runs.
     */
    override fun refreshRoom(roomId: Int) = selectedHomeRepository.selectedHomeId?.let { api.refreshRoom(it, roomId) }?.andThen(refreshData())
        ?: Completable.error(NoHomeSelectedException()).andThen(refreshData())

    override fun observeRoom(roomId: Int): Observable<RoomModel<*>> =
        observeRooms().presentValues().filterRooms { it.id == roomId }

    /**
     * Saving the AC setting happens on the raw entity before it is mapped to a model.
     */
    override fun setOverlay(roomId: Int, overlay: OverlayEntity): Single<OverlayModel<*>> =
        (selectedHomeRepository.selectedHomeId?.let { api.setOverlay(it, roomId, overlay) }
            ?: Single.error(NoHomeSelectedException()))
        .doOnSuccess { saveAcSettingsForRoom(roomId, it) }
        .map { entity -> entity.mapOverlay { model -> model.toRoomSettingModel() } }

    fun saveAcSettingsForRoom(roomId: Int, overlay: OverlayEntity) {
        overlay.setting.run {
            // Example: an air-conditioning overlay with power ON and mode set is stored per mode;
            // power OFF or a null mode stores nothing.
            if (type == RoomTypeEnum.AIR_CONDITIONING && power == PowerEnum.ON && mode != null) {
                roomSettingsRepository.saveAcRoomSettingForMode(
                    ACRoomSettingForMode(
                        roomId,
                        mode,
                        temperature?.toTemperatureModel(),
                        fanSpeed,
                        swing,
                        fanLevel,
                        horizontalSwing,
                        verticalSwing,
                        light,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    /**
     * As in refreshRoom, the data refresh runs only after the API call completes.
     */
    override fun removeOverlay(roomId: Int) = selectedHomeRepository.selectedHomeId?.let { api.removeOverlay(it, roomId) }?.andThen(refreshData())
        ?: Completable.error(NoHomeSelectedException()).andThen(refreshData())
}
