/*
 * Retrofit contract for a home's zones, which it calls rooms. It lists the zones and their states,
 * reads one zone's capabilities, and sets or clears a zone's overlay.
 */
package com.cynotor.common.data.api.service

import com.cynotor.common.data.api.model.room.RoomEntity
import com.cynotor.common.data.api.model.room.capabilities.RoomCapabilitiesEntity
import com.cynotor.common.data.api.model.room.state.ZoneStatesEntity
import com.cynotor.common.data.api.model.room.state.overlay.OverlayEntity

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ZonesApiService {

    /**
     * Returns every zone of the home in one list.
     */
    @GET("/api/v2/homes/{homeId}/zones")
    fun getRooms(@Path("homeId") homeId: Int): Single<List<RoomEntity>>

    @GET("/api/v2/homes/{homeId}/zones/{zoneId}/capabilities")
    fun getRoomCapabilities(@Path("homeId") homeId: Int, @Path("zoneId") zoneId: Int): Single<RoomCapabilitiesEntity>

    /**
     * Returns the states of all zones from one call, wrapped in a single entity rather than a
     * list.
     */
    @GET("/api/v2/homes/{homeId}/zoneStates")
    fun getZoneStates(@Path("homeId") homeId: Int): Single<ZoneStatesEntity>

    /** Asks the server for the room's current state; the answer itself is not kept. */
    @GET("/api/v2/homes/{homeId}/zones/{zoneId}/state")
    fun refreshRoom(@Path("homeId") homeId: Int, @Path("zoneId") zoneId: Int): Completable

    /**
     * The PUT sends the given overlay for the zone, and the Single emits the overlay from the
     * response.
     */
    @PUT("/api/v2/homes/{homeId}/zones/{zoneId}/overlay")
    fun setOverlay(@Path("homeId") homeId: Int, @Path("zoneId") zoneId: Int, @Body overlay: OverlayEntity): Single<OverlayEntity>

    /**
     * Deletes the zone's overlay and completes without data on success.
     */
    @DELETE("/api/v2/homes/{homeId}/zones/{zoneId}/overlay")
    fun removeOverlay(@Path("homeId") homeId: Int, @Path("zoneId") zoneId: Int): Completable
}
